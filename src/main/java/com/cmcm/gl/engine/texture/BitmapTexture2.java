/*
 * Fills a GL texture from either a directly set Bitmap or a BitmapProvider. load() uploads the
 * direct bitmap when one is set and no provider request is pending. Otherwise it asks the provider
 * for a bitmap when a request is pending or the texture type is still 0. setProvider and
 * registerTexture mark a request as pending, and loadBitmap records what was loaded for getBitmap.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Bitmap;

public class BitmapTexture2 extends RenewableTexture {

    private Bitmap bitmap;
    private Bitmap loaded;
    private BitmapProvider provider;
    private boolean pending = false;
    /**
     * Generation id of the direct bitmap at its last upload; a mismatch triggers a re-upload.
     */
    private int generationId;

    public BitmapTexture2(){
        super(2);
    }
    public BitmapTexture2(Bitmap bitmap){
        super(2);
        this.bitmap = bitmap;
    }

    public BitmapTexture2(BitmapProvider provider){
        super(2);
        setProvider(provider);
    }

    @Override
    public void load() {
        if (bitmap != null && !pending) {
            // With type 0 the bitmap first goes through loadBitmap; otherwise it is uploaded again
            // only when its generation id has changed, so an unchanged bitmap costs nothing per
            // call.
            if (texture.getType() != 0) {
                if(!bitmap.isRecycled() && bitmap.getGenerationId()!=generationId){
                    generationId = bitmap.getGenerationId();
                    GLUtils.uploadBitmap(texture, bitmap);
                }
            } else {
                if(!bitmap.isRecycled() && bitmap.getWidth()!=0 && bitmap.getHeight()!=0){
                    loadBitmap(bitmap);
                    GLUtils.uploadBitmap(texture, bitmap);
                    generationId = bitmap.getGenerationId();
                }
            }
        } else {
            if (provider != null && (pending || texture.getType() == 0)) {
                Bitmap bmp = provider.create();
                // The request is cleared before the result is checked, so a null bitmap is not
                // asked for again unless the type is still 0 or registerTexture runs again.
                pending = false;
                if (bmp != null) {
                    loadBitmap(bmp);
                    GLUtils.uploadBitmap(texture, bmp,provider.autoRecycle());
                    // Lets the provider drop its bitmap once the upload is done.
                    provider.onPrepareTextureComplete();
                }
            }
        }
    }

    public void release() {
        if (bitmap != null) {
            // Only the direct bitmap is recycled; loaded keeps its reference, so getBitmap may
            // return a recycled bitmap.
            bitmap.recycle();
        }
        provider = null;
    }

    @Override
    public void loadBitmap(Bitmap bitmap) {
        super.loadBitmap(bitmap);
        loaded = bitmap;
    }

    /** The bitmap uploaded last (it may be recycled by now). */
    public Bitmap getBitmap() {
        return loaded;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setProvider(BitmapProvider provider) {
        this.provider = provider;
        registerTexture();
    }

    public void registerTexture() {
        if (provider != null){
            // Nothing is marked without a provider, since load() could not serve the request.
            pending = true;
        }
    }
}
