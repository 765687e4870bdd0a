/*
 * Renders a white rounded rectangle, stroked or filled, whose rect is exactly twice the radii, so
 * the outline is an ellipse made of the four corner arcs, and uploads it as a texture.
 */
package com.cmcm.gl.engine.texture3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.cmcm.gl.engine.texture.GLUtils;
import com.cmcm.gl.engine.texture.RenewableTexture;

public class RoundRectTexture extends RenewableTexture {


    public RoundRectTexture(float rX, float rY, Paint paint) {
        super(0);

        strokeWidth = paint==null?0:paint.getStrokeWidth();
        radiusX = rX;
        radiusY = rY;

        // texWidth and texHeight are half the bitmap: radii 10 and 6 with stroke 3 give
        // ceil(11.5)=12 and ceil(7.5)=8, a 24 by 16 bitmap.
        texWidth = (int) Math.ceil(strokeWidth / 2 + rX);
        texHeight = (int) Math.ceil(strokeWidth / 2 + rY);

        bitmapWidth = texWidth * 2;
        bitmapHeight = texHeight * 2;
        setWidth(bitmapWidth);
        setHeight(bitmapHeight);
    }

    @Override
    public void load() {
        if (texture.getId() == 0) {
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint();
            paint.setColor(0xffffffff);
            paint.setAntiAlias(true);

            if (strokeWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                // The rect is inset by half the stroke because a stroke straddles the path; in the
                // example it spans 1.5 to 21.5 across, so the outer edge reaches 0 to 23.
                final float hf = strokeWidth / 2;
                rect.set(hf, hf, radiusX * 2 + hf, radiusY * 2 + hf);

            } else {
                rect.set(0, 0, radiusX * 2, radiusY * 2);
            }

            canvas.drawRoundRect(rect, radiusX, radiusY, paint);

            GLUtils.uploadBitmap(texture, bitmap, true);
        }
    }



    public boolean matches(float rX, float rY, Paint paint) {
        // Exact float comparison; paint must be non-null here, unlike in the constructor.
        return rX == radiusX && rY == radiusY && paint.getStrokeWidth() == this.strokeWidth;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int texWidth, texHeight;

    private float strokeWidth;
    private float radiusX, radiusY;


    private static RectF rect = new RectF();


    private int bitmapWidth, bitmapHeight;
}
