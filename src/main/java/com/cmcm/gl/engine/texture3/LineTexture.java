/*
 * Builds a one-pixel-high texture holding a white bar as wide as a paint's stroke width, flanked
 * by clear pixels.
 */
package com.cmcm.gl.engine.texture3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cmcm.gl.engine.texture.GLUtils;
import com.cmcm.gl.engine.texture.RenewableTexture;

public class LineTexture extends RenewableTexture {


    public LineTexture() {
        super(0);
    }

    @Override
    public void load() {
        if (texture.getId() == 0) {
            // updateFrom must run first; with intWidth still 0, createBitmap rejects the zero
            // width.
            Bitmap bitmap = Bitmap.createBitmap(intWidth, 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint();
            paint.setColor(0xffffffff);
            canvas.drawRect(1, 0, 1 + strokeWidth, 1,
                    paint);

            GLUtils.uploadBitmap(texture, bitmap, true);
        }
    }

    public void updateFrom(Paint paint) {

        strokeWidth = paint.getStrokeWidth();
        // Adds a clear column on each side: stroke 3 gives width 5, the bar covering x 1 to 4.
        intWidth = (int) (strokeWidth) + 2;
        setWidth(intWidth);
        setHeight(1);

    }

    public boolean matches(Paint paint) {
        return paint.getStrokeWidth() == strokeWidth;
    }


    private int intWidth;
    private float strokeWidth;
}
