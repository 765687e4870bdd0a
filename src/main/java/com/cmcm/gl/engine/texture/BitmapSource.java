/*
 * Exposes a Bitmap with its width, height and a registerTexture flag.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Bitmap;

public interface BitmapSource {

    public Bitmap getBitmap();

    public boolean registerTexture();

    public int getWidth();

    public int getHeight();
}
