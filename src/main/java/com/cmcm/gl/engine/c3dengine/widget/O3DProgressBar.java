/*
 * Rounded progress bar made of two stacked capsule shapes: a background at full length, hidden
 * until its gradient is set, and a foreground whose length follows the percent. Each ProgressBar
 * holds an eight-vertex shape whose end caps are textured from the two halves of a gradient circle
 * bitmap and whose middle stretches the circle's centre column. Setters store their values and
 * call update, which rebuilds the geometry at once on the render thread or otherwise flags it for
 * the next prepare. After each rebuild the listener is told where the bar's right end lies.
 */
package com.cmcm.gl.engine.c3dengine.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.cmcm.gl.engine.types.Color2;
import com.cmcm.gl.engine.types.buffers.ColorBuffer;
import com.cmcm.gl.engine.types.buffers.UvBuffer;
import com.cmcm.gl.engine.types.buffers.VertexBuffer;
import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.objects.TexturePreparer;
import com.cmcm.gl.engine.texture.BitmapProvider;
import com.cmcm.gl.engine.texture.BitmapTexture2;

public class O3DProgressBar extends SceneNode {
    private ProgressBar mBar = new ProgressBar();
    private ProgressBar mBarBg = new ProgressBar();

    public O3DProgressBar() {
        // The background stays at full length; only its visibility, size, margin, radius and
        // colours change later.
        this.mBarBg.percent(1.0f);
        this.mBarBg.visible(Boolean.valueOf(false));
        addChild(this.mBarBg);
        addChild(this.mBar);
    }

    public void percent(float percent) {
        this.mBar.percent(percent);
    }

    public void resize(float width, float height) {
        this.mBar.resize(width, height);
        this.mBarBg.resize(width, height);
    }

    public void setBgGradientColor(int startColor, int endColor) {
        this.mBarBg.visible(Boolean.valueOf(true));
        this.mBarBg.setGradientColor(startColor, endColor);
    }

    public void setGradientColor(int startColor, int endColor) {
        this.mBar.setGradientColor(startColor, endColor);
    }

    public void setListener(ProgressListener listener) {
        this.mBar.setListener(listener);
    }

    public void setMargin(float margin) {
        this.mBar.setMargin(margin);
        this.mBarBg.setMargin(margin);
    }

    public void setRadius(float radius) {
        this.mBar.setRadius(radius);
        this.mBarBg.setRadius(radius);
    }

    public interface ProgressListener {
        void onUpdatePosition(float position);
    }

    class ProgressBar extends SceneNode {
        private Shape2 mBar;
        /**
         * Set by update and cleared by updateBar, so a change made off the render thread is
         * applied at the next prepare.
         */
        private boolean mNeedUpdateBar;
        private float mHeight;
        private ProgressListener mListener;
        private float mMargin;
        private float mPercent = 1.0f;
        private float mRadius;
        private BitmapTexture2 mTexture;
        /**
         * -1 is opaque white as an ARGB int, so the gradient is plain white until setGradientColor
         * is called.
         */
        private int mStartColor = -1;
        private int mEndColor = -1;
        private float mWidth;

        public ProgressBar() {
            this.mBar = new Shape2(10.0f, 10.0f, 3, 1, new Color2(255, 50, 0, 100), false, false, false, true) {
                @Override
                public void prepare(TexturePreparer preparer) {
                    // After the base prepare, each vertex buffer marked dirty is re-uploaded to
                    // its VBO, so the per-frame point edits in updateBar take effect when VBOs are
                    // in use.
                    super.prepare(preparer);
                    if (((VertexBuffer) vertices().points()).isDirty() && useVBO()) {
                        updatePointsVBO();
                    }
                    if (((VertexBuffer) vertices().normals()).isDirty() && useVBO()) {
                        updateNormalVBO();
                    }
                    if (((UvBuffer) vertices().uvs()).isDirty() && useVBO()) {
                        updateUvsVBO();
                    }
                    ColorBuffer colors = (ColorBuffer) vertices().colors();
                    if (colors != null) {
                        if (colors.isDirty() && useVBO()) {
                            updateColorVBO();
                        }
                    }
                }
            };
            addChild(this.mBar);
            this.mTexture = new BitmapTexture2(new BitmapProvider() {
                @Override
                public Bitmap create() {
                    return createTextureBitmap();
                }
            });
            this.mBar.texture(this.mTexture);
            // Vertices 0–3 form the lower row and 4–7 the upper, each ordered right to left. With
            // u set to 1, 0.5, 0.5 and 0, the left cap shows the circle's left half, the right cap
            // shows its right half, and the stretched middle repeats the centre column.
            this.mBar.uvs().set(0, 1.0f, 1.0f);
            this.mBar.uvs().set(1, 0.5f, 1.0f);
            this.mBar.uvs().set(2, 0.5f, 1.0f);
            this.mBar.uvs().set(3, 0.0f, 1.0f);
            this.mBar.uvs().set(4, 1.0f, 0.0f);
            this.mBar.uvs().set(5, 0.5f, 0.0f);
            this.mBar.uvs().set(6, 0.5f, 0.0f);
            this.mBar.uvs().set(7, 0.0f, 0.0f);
        }

        Bitmap createTextureBitmap() {
            // The bitmap is 2·(int)radius pixels square, with the circle inset 2 pixels and a
            // vertical gradient from the start colour to the end colour. A radius below 1 gives a
            // zero size, which Bitmap.createBitmap does not accept.
            int size = (int) this.mRadius;
            Bitmap bitmap = Bitmap.createBitmap(size * 2, size * 2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(-1);
            paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, this.mRadius * 2.0f, new int[]{this.mStartColor, this.mEndColor}, null, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            canvas.drawCircle((float) size, (float) size, (float) (size - 2), paint);
            return bitmap;
        }

        private void update() {
            this.mNeedUpdateBar = true;
            // Geometry is edited only on the render thread; on any other thread the flag waits for
            // prepare.
            if (GLEngineBase.isRenderThread()) {
                updateBar();
            }
        }

        private void updateBar() {
            if (this.mNeedUpdateBar) {
                this.mNeedUpdateBar = false;
                this.mBar.position().x = this.mMargin;
                // Worked example: width 200, radius 10, margin 5 and percent 0.5 give
                // progressWidth (200 − 20 − 10)·0.5 = 85. The shape then spans 0 to 105 starting
                // from x 5, and the listener gets 110. At percent 1 the right end reaches 195,
                // leaving the margin free at both sides.
                float progressWidth = ((this.mWidth - (this.mRadius * 2.0f)) - (this.mMargin * 2.0f)) * this.mPercent;
                this.mBar.points().set(0, (this.mRadius * 2.0f) + progressWidth, -this.mRadius, 0.0f);
                this.mBar.points().set(1, this.mRadius + progressWidth, -this.mRadius, 0.0f);
                this.mBar.points().set(2, this.mRadius, -this.mRadius, 0.0f);
                this.mBar.points().set(3, 0.0f, -this.mRadius, 0.0f);
                this.mBar.points().set(4, (this.mRadius * 2.0f) + progressWidth, this.mRadius, 0.0f);
                this.mBar.points().set(5, this.mRadius + progressWidth, this.mRadius, 0.0f);
                this.mBar.points().set(6, this.mRadius, this.mRadius, 0.0f);
                this.mBar.points().set(7, 0.0f, this.mRadius, 0.0f);
                if (this.mListener != null) {
                    this.mListener.onUpdatePosition((progressWidth + this.mMargin) + (this.mRadius * 2.0f));
                }
            }
        }

        public void percent(float percent) {
            // Equal values return before clamping, so repeated calls do nothing; the stored value
            // always stays within 0 to 1.
            if (this.mPercent != percent) {
                if (percent > 1.0f) {
                    percent = 1.0f;
                } else if (percent < 0.0f) {
                    percent = 0.0f;
                }
                this.mPercent = percent;
                update();
            }
        }

        @Override
        public void prepare(TexturePreparer preparer) {
            // Applies any pending geometry change before the base prepare runs.
            updateBar();
            super.prepare(preparer);
        }

        public boolean resize(float width, float height) {
            // Returns false and skips the rebuild when the size is unchanged; otherwise it moves
            // the shape down by half the height.
            if (this.mWidth == width && this.mHeight == height) {
                return false;
            }
            this.mWidth = width;
            this.mHeight = height;
            this.mBar.position().y = (-this.mHeight) / 2.0f;
            update();
            return true;
        }

        public void setGradientColor(int startColor, int endColor) {
            // Only stores the colours; they take effect the next time createTextureBitmap builds
            // the bitmap.
            this.mStartColor = startColor;
            this.mEndColor = endColor;
        }

        public void setListener(ProgressListener listener) {
            this.mListener = listener;
        }

        public void setMargin(float margin) {
            this.mMargin = margin;
            update();
        }

        public void setRadius(float radius) {
            this.mRadius = radius;
            // Re-registers the texture because the bitmap's size and circle are derived from the
            // radius.
            this.mTexture.registerTexture();
            update();
        }
    }
}
