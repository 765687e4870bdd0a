package com.cmcm.gl.engine.texture;

import android.graphics.Bitmap;

/**
 * Makes a texture's bitmap on demand, on the GL thread, when the texture is (re)loaded.
 */
public abstract class BitmapProvider {
    private boolean autoRecycle = true;

    /** The bitmap to upload, or null to try again on a later frame. */
    public abstract Bitmap create();

    /** Called after the bitmap from create() is on the GPU. */
    public void onPrepareTextureComplete() {
    }

    /** Whether the bitmap is recycled once uploaded. */
    public boolean autoRecycle() {
        return autoRecycle;
    }

    public void autoRecycle(boolean autoRecycle) {
        this.autoRecycle = autoRecycle;
    }
}
