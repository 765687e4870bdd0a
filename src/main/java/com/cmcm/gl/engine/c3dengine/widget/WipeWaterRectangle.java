/*
 * Lets touches wipe through a textured quad. Touches are queued in a dispatcher whose dispatch
 * runs at each draw start. They are offset to the widget's corner and divided by SCALE into a
 * smaller bitmap, where each stroke is drawn as a path that fades out over frames. That bitmap
 * backs mMaskTexture, which the shader uses to hide the main texture under strokes. setSize with a
 * new size must run before touches or drawing, because it creates the lists, bitmap, paint and
 * shader.
 */
package com.cmcm.gl.engine.c3dengine.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;
import com.cmcm.gl.engine.c3dengine.objects.TexturePreparer;
import com.cmcm.gl.engine.texture.BitmapTexture;

import java.util.ArrayList;
import java.util.List;

public class WipeWaterRectangle extends Shape2 {
    /**
     * 图层精度
     */
    private final int SCALE = 4;
    private float mWidth = 0;
    private float mHeight = 0;
    private int mBitWidth;
    private int mBitHeight;
    private Paint mPaint;
    /**
     * True only between a down and the first in-canvas move, so actionUp can tell a tap from a
     * drag.
     */
    private boolean mDownAndUpGesture;
    private List mPaths; // 要画的图案列表
    private List mDeletePaths; // 即将删除的图案列表
    private Canvas mCanvas;
    private Bitmap mBitmap;
    private Point mCurrPath;
    private WipeWaterShader mShader;
    BitmapTexture mMaskTexture;

    // 擦除相关
    int mIntervalFrame = 2 * 60;
    /**
     * Frames between one-step alpha drops.
     */
    int mEachInFrame = 5;
    private int mPaintWidth = 30;

    // 触摸事件处理
    private RippleMouseEventDispatcher mRippleMouseEventDispatcher = new RippleMouseEventDispatcher();
    private boolean mInitMinXY;
    /**
     * Screen position of the widget's top-left corner, computed as if the widget were centred on
     * screen.
     */
    int mMinX;
    int mMinY;

    public WipeWaterRectangle() {
        super(1.0f, 1.0f);
        initListener();
    }
    /**
     * Coordinates are already in bitmap pixels. A down outside leaves mCurrPath null, so later
     * moves draw nothing until the next inside down.
     */
    final void actionDown(float x, float y) {
        if (insideCanvas(x, y)) {
            mDownAndUpGesture = true;
            mCurrPath = new Point(this);
            mCurrPath.saveMoveTo(x, y);
        }
    }

    final void actionMove(float x, float y) {
        if (insideCanvas(x, y)) {
            mDownAndUpGesture = false;
            if (mCurrPath != null) {
                mCurrPath.saveLineTo(x, y);
            }
        } else {
            // Leaving the canvas ends the stroke as if the finger lifted.
            actionUp();
        }
    }

    final void actionUp() {
        if (mCurrPath != null) {
            if (mDownAndUpGesture) {
                mCurrPath.savePoint();
                mDownAndUpGesture = false;
            }
            // Only finished strokes enter mPaths. The live stroke is drawn separately in draw.
            mPaths.add(mCurrPath);
            mCurrPath = null;
        }
    }

    private void drawGesture(Point point) {
        mPaint.setStrokeWidth(mPaintWidth);
        // Alpha is applied before reduceAlpha, so the first draw uses 255. Each draw counts as one
        // frame of fading.
        mPaint.setAlpha(point.alpha);
        point.reduceAlpha();
        mCanvas.drawPath(point, mPaint);
    }

    private void drawGestures() {
        // The mask is cleared every frame and the surviving strokes are redrawn, so faded strokes
        // disappear.
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        int i;
        for (i = 0; i < mPaths.size(); i++) {
            Point fp = (Point) mPaths.get(i);
            drawGesture(fp);
            if (fp.alpha == 0) {
                mDeletePaths.add(fp);
            }
        }
        // Removal happens in a second loop so the first loop's indices stay valid.
        for (i = 0; i < mDeletePaths.size(); i++) {
            mPaths.remove(mDeletePaths.get(i));
        }
        mDeletePaths.clear();
    }

    private void initListener() {
        RippleMouseEventDispatcher.Listener listener = new RippleMouseEventDispatcher.Listener() {

            // 鼠标按下
            @Override
            public void down(float x, float y) {
                realTouchPosition();
                // The int cast applies to the offset before integer division. For example, with
                // screen width 1080 and widget width 400, mMinX is 340, and touch x 540 becomes
                // (540-340)/4 = 50.
                final int _x = (int) (x - mMinX) / SCALE;
                final int _y = (int) (y - mMinY) / SCALE;
                actionDown(_x, _y);
            }

            // 鼠标移动
            @Override
            public void onMove(float x, float y) {
                realTouchPosition();
                final int _x = (int) (x - mMinX) / SCALE;
                final int _y = (int) (y - mMinY) / SCALE;
                actionMove(_x, _y);
            }

            // 鼠标抬起
            @Override
            public void up() {
                actionUp();
            }
        };
        mRippleMouseEventDispatcher.addListener(listener);
    }

    private void initParameter(float w, float h) {
        mWidth = w;
        mHeight = h;
        resize(mWidth, mHeight);

        mDownAndUpGesture = false;
        mInitMinXY = false;
        mPaths = new ArrayList<>();
        mDeletePaths = new ArrayList<>();

        // Truncates, so the bitmap can cover slightly less than the widget.
        mBitWidth = (int) (mWidth / SCALE);
        mBitHeight = (int) (mHeight / SCALE);
        mBitmap = Bitmap.createBitmap(mBitWidth, mBitHeight, Bitmap.Config.ARGB_8888);
        mMaskTexture = new BitmapTexture(mBitmap);
        mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(Color.TRANSPARENT);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);

        mShader = new WipeWaterShader(this);
        setCustomShader(mShader);
    }

    private boolean insideCanvas(float x, float y) {
        // Bounds include mBitWidth and mBitHeight themselves.
        if (x < 0 || x > mBitWidth || y < 0 || y > mBitHeight) {
            return false;
        } else {
            return true;
        }
    }

    final void realTouchPosition() {
        // The offset is computed once, at the first touch. initParameter clears the flag, so a new
        // size recomputes it.
        if (!mInitMinXY) {
            mInitMinXY = true;
            final int screenW = DensityUtil.screenWidth;
            final int screenH = DensityUtil.screenHeight;
            mMinX = (int) (screenW - mWidth) / 2;
            mMinY = (int) (screenH - mHeight) / 2;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    @Override
    public void draw() {
        // Before setSize there is no bitmap or paint, so only the base quad is drawn.
        if (mWidth == 0 || mHeight == 0) {
            super.draw();
            return;
        }
        drawGestures();
        if (mCurrPath != null) {
            drawGesture(mCurrPath);
        }
        super.draw();
    }

    @Override
    public float height() {
        return mHeight;
    }

    @Override
    public void onDrawEnd() {
        super.onDrawEnd();
    }

    @Override
    public void onDrawStart() {
        mRippleMouseEventDispatcher.dispatch();
        super.onDrawStart();
    }

    @Override
    public void prepare(TexturePreparer texturePreparer) {
        super.prepare(texturePreparer);
        if (mMaskTexture != null) {
            prepareTexture(texturePreparer, mMaskTexture);
        }
    }

    public void reset() {
        if (mPaths == null || mPaths.isEmpty()) {
            return;
        }
        // 直接设置透明度为0 不用等待透明度慢慢消失
        int i;
        for (i = 0; i < mPaths.size(); i++) {
            Point fp = (Point) mPaths.get(i);
            fp.alpha = 0;
            drawGesture(fp);
        }
    }

    public void setEachSeconds(int milliSeconds) {
        // For example, 500 ms gives 500/1000*60 = 30 frames. The result truncates toward zero.
        mEachInFrame = (int) (milliSeconds / 1000d * 60);
    }

    public void setIntervalSeconds(int milliSeconds) {
        mIntervalFrame = (int) (milliSeconds / 1000d * 60);
    }

    public void setPaintWidth(int paintWidth) {
        mPaintWidth = paintWidth;
    }

    public void setSize(float w, float h) {
        // The same size keeps existing strokes. A new size discards them and rebuilds every
        // drawing object.
        if (w != mWidth || h != mHeight) {
            initParameter(w, h);
        }
    }

    public void touchDown(final float x, final float y) {
        mRippleMouseEventDispatcher.onMouseEventDown(x, y);
    }

    public void touchMove(final float x, final float y) {
        mRippleMouseEventDispatcher.onMouseEventMove(x, y);
    }

    public void touchUp() {
        mRippleMouseEventDispatcher.onMouseEventUp();
    }

    @Override
    public float width() {
        return mWidth;
    }
}
