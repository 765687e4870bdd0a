/*
 * Exposes a Bitmap with its width, height and whether it may be recycled once uploaded.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Bitmap;

public interface BitmapSource {

    public Bitmap getBitmap();

    public boolean isRecyclable();

    public int getWidth();

    public int getHeight();
}
