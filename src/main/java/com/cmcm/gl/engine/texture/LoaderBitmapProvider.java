/*
 * Hands load() a bitmap that arrives asynchronously: create() returns the bitmap given to
 * setBitmap, or starts the loader once and returns null until one arrives.
 * onPrepareTextureComplete drops the bitmap after upload, so the next create() starts a new load.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Bitmap;

public class LoaderBitmapProvider extends BitmapProvider {

    private Bitmap bitmap = null;
    private Releasable loader;
    private boolean loading = false;

    @Override
    public Bitmap create() {
        // create, setBitmap and onPrepareTextureComplete share the lock on this, so bitmap and
        // loading change together.
        synchronized (this) {
            if (bitmap != null){
                return bitmap;
            }
            // loading keeps repeated create() calls from starting the loader again before
            // setBitmap answers.
            if (!loading && loader != null) {
                loader.release();
                loading = true;

            }
            return bitmap;
        }
    }

    @Override
    public void onPrepareTextureComplete(){
        synchronized (this){
            bitmap = null;
        }
    }

    public void setBitmap(Bitmap bitmap) {
        synchronized (this){
            loading = false;
            this.bitmap = bitmap;
        }
    }

    public void setLoader(Releasable loader) {
        this.loader = loader;
    }
}
