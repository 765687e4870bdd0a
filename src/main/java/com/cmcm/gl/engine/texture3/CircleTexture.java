/*
 * Renders a white anti-aliased circle or oval into a bitmap and uploads it as a texture, with
 * OvalCache reusing instances by exact size.
 */
package com.cmcm.gl.engine.texture3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.cmcm.gl.engine.texture.GLUtils;
import com.cmcm.gl.engine.texture.RenewableTexture;

public class CircleTexture extends RenewableTexture {

    private int intWidth, intHeight;
    private float width2, height2;
    private float radius;

    public CircleTexture(float w, float h) {
        super(0);
        width2 = w;
        height2 = h;
        // Sizes round up; a 10.4 by 10.4 request gives an 11 by 11 bitmap with a 5.2 radius circle
        // centred at (5.2, 5.2).
        intWidth = (int) Math.ceil(w);
        intHeight = (int) Math.ceil(h);
        if (width2 == height2) {
            radius = width2 / 2;
        }
        setWidth(intWidth);
        setHeight(intHeight);
    }


    @Override
    public void load() {
        // Draws and uploads only while the texture has no id yet.
        if (texture.getId() == 0) {
            Bitmap bitmap = Bitmap.createBitmap(intWidth, intHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            paint.setColor(0xffffffff);
            paint.setAntiAlias(true);
            if (width2 == height2) {
                canvas.drawCircle(radius, radius, radius, paint);

            } else {
                ovalRect.set(0, 0, width2, height2);
                canvas.drawOval(ovalRect, paint);
            }

            GLUtils.uploadBitmap(texture, bitmap, true);
        }
    }



    public boolean matches(float w, float h) {
        return width2 == w && height2 == h;
    }

    /**
     * Drawing scratch shared by every instance; load sets colour and anti-aliasing before each
     * use.
     */
    private static RectF ovalRect = new RectF();
    private final static Paint paint = new Paint();

}
