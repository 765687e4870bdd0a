/*
 * Renders a text string into a bitmap texture on a child shape, placed by alignment and padding.
 * Setters only mark the label dirty. refresh, which prepare calls, then re-measures the text,
 * re-registers the texture, and recomputes shape position and bounds. Bitmap content is produced
 * later by LabelBitmapSource calling renderTextBitmap, which also resizes the shape's quad. Its
 * size comes from bitmapWidth and bitmapHeight, copied from the measured width and height in
 * prepare or prepareSized.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.c3dengine.utils.BitmapDecoder;
import com.cmcm.gl.engine.shader.custom.CustomShader;
import com.cmcm.gl.engine.texture.BitmapProvider;
import com.cmcm.gl.engine.texture.BitmapTexture2;
import com.cmcm.gl.engine.types.Color2;

public class TextLabel extends SceneNode {

    public static final int ALIGN_CENTER = 0;
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_START = ALIGN_LEFT;
    public static final int ALIGN_RIGHT = 2;
    private Paint paint;
    protected int width;
    protected int height;
    protected int textX;
    protected int baseline;
    private Shape2 shape;
    private String drawnText = "";
    private String text = "";
    private Rect textBounds = new Rect();
    private RectF bounds = new RectF();
    private BitmapProvider bitmapSource;
    private BitmapTexture2 texture;
    private int align = ALIGN_CENTER;
    private float paddingLeft = 0;
    private float paddingRight = 0;
    private float paddingTop = 0;
    private float paddingBottom = 0;
    private boolean dirty = false;
    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * One static shape shared by all instances; every constructor call reconfigures it, and it is
     * never added as a child.
     */
    private static Shape2 defaultShape = new Shape2(100f, 100f);

    public TextLabel() {
        defaultShape.useVBO(Boolean.FALSE);
        defaultShape.setDefaultColor(new Color2(0x22ff0000));
        init();
    }

    private void updateLayout() {
        // LEFT and START put the left edge at paddingLeft, RIGHT puts the right edge at
        // -paddingRight, and CENTER centers on x = 0 (width 40 gives x = -20). Any other value
        // leaves x unchanged.
        switch (align) {
        case ALIGN_LEFT:
            shape.position().x = paddingLeft;
            break;
        case ALIGN_RIGHT:
            shape.position().x = -width - paddingRight;
            break;
        case ALIGN_CENTER:
            shape.position().x = -width / 2f;
            break;
        }
        // Bounds enclose the shape plus padding. With baseline 12, height 16 and all padding 2: y
        // = 10, minX = x - 2, minY = 10 - 16 - 2 = -8, maxY = 12.
        minX(shape.position().x - paddingLeft);
        maxX(shape.position().x + width + paddingRight);
        shape.position().y = -paddingTop + baseline;
        minY(shape.position().y - height - paddingBottom);
        maxY(shape.position().y + paddingTop);
    }

    @Override
    public CustomShader getCustomShader() {
        return shape.getCustomShader();
    }

    @Override
    public float height() {
        return height;
    }

    @Override
    public void prepare(TexturePreparer preparer) {
        // refresh must run before the sizes are copied so the bitmap matches the latest
        // measurement.
        refresh();
        bitmapWidth = width;
        bitmapHeight = height;
        // The y bounds are negated and swapped, so the top passed is -maxY and the bottom is
        // -minY.
        layout(minX(), -maxY(), maxX(), -minY());
        super.prepare(preparer);
    }

    @Override
    public void setCustomShader(CustomShader customShader) {
        shape.setCustomShader(customShader);
    }

    @Override
    public void setDefaultColor(Color2 defaultColor) {
        shape.setDefaultColor(defaultColor);
    }

    @Override
    public float width() {
        return width;
    }

    public Shape2 getShape() {
        return shape;
    }

    public void setAlign(int align) {
        this.align = align;
        markDirty();
    }

    public void setFakeBold(boolean bold) {
        paint.setFakeBoldText(bold);
        markDirty();
    }

    /**
     * The quad spans from (0,0) to (bitmapWidth, -bitmapHeight) relative to the shape position,
     * extending toward negative y; a zero size hides the shape instead.
     */
    protected void updatePoints() {
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            shape.points().set(0, bitmapWidth, -bitmapHeight, 0);
            shape.points().set(1, 0, -bitmapHeight, 0);
            shape.points().set(2, bitmapWidth, 0, 0);
            shape.points().set(3, 0, 0, 0);
            shape.updatePointsVBO();
            shape.visible(Boolean.TRUE);
        } else {
            shape.visible(Boolean.FALSE);
        }

    }

    public int getAlign() {
        return align;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Drawing at (textX, baseline) places the text's measured bounds one pixel inside the bitmap;
     * returns null when either size is zero.
     */
    protected Bitmap renderTextBitmap() {
        updatePoints();
        Bitmap ret = null;
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            ret = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(ret);
            canvas.drawText(drawnText, textX, baseline, paint);

        }
        return ret;
    }

    public void init() {
        // The shape must exist before the texture is attached, and the bitmap source needs this
        // label for later rendering.
        shape = createShape();
        paint = new Paint();
        paint.setAntiAlias(true);
        bitmapSource = new LabelBitmapSource(this);
        texture = new BitmapTexture2(bitmapSource);
        shape.texture(texture);
        addChild(shape);
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
        markDirty();
    }

    public void setPadding(float left, float top, float right, float bottom) {
        paddingLeft = left;
        paddingRight = right;
        paddingTop = top;
        paddingBottom = bottom;
        markDirty();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        markDirty();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        markDirty();
    }

    /**
     * Skips refresh and layout, so it uses whatever width and height were last measured.
     */
    public void prepareSized(TexturePreparer preparer) {
        bitmapWidth = width;
        bitmapHeight = height;
        super.prepare(preparer);
    }

    public void setText(String text) {
        // Null or unchanged text is ignored; equals(null) is false, so the null check is what
        // blocks null.
        if (!this.text.equals(text) && text != null) {
            this.text = text;
            markDirty();
        }
    }

    public void setAutoRecycle(boolean recycle) {
        this.bitmapSource.autoRecycle(recycle);
    }

    public float getPaddingTop() {
        return paddingTop;
    }

    public float getPaddingBottom() {
        return paddingBottom;
    }

    /**
     * Work happens only when dirty. drawnText keeps the measured string, so later bitmap renders
     * match the measured size even if setText runs before the next refresh.
     */
    public void refresh() {
        if (dirty) {
            dirty = false;
            drawnText = text;
            measureText();
            texture.registerTexture();
            updateLayout();
        }
    }

    public float getPaddingRight() {
        return paddingRight;
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public void setTextResource(int resource) {
        setText(BitmapDecoder.getString(GLEngineBase.getAppContext(), resource));
    }

    public Shape2 createShape() {
        return new WrappedShape(this, 0, 0);
    }

    protected void markDirty() {
        this.dirty = true;
    }

    protected void measureText() {
        // Empty text gives a zero size; textX and baseline keep their previous values.
        if (drawnText.length() == 0) {
            width = 0;
            height = 0;
            return;
        }
        paint.getTextBounds(drawnText, 0, drawnText.length(), textBounds);
        width = textBounds.width();
        height = textBounds.height();
        if (width > 0 && height > 0) {
            // one pixel margin on every side of the text
            width = width + 2;
            height = height + 2;
            // With bounds left 2, top -20, right 50, bottom 5: width = 48 + 2 = 50, height = 25 +
            // 2 = 27, textX = -1, baseline = 21, so the glyph box starts at (1, 1). If only one
            // dimension is zero, neither the margin nor the offsets are applied.
            textX = -textBounds.left + 1;
            baseline = -textBounds.top + 1;
        }
    }
}
