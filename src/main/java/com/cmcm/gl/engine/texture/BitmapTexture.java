/*
 * A RenewableTexture drawn from a Bitmap. onDetach is where the pixels reach the GPU. With no
 * texture id yet, it runs loadBitmap, uploads, records the bitmap's generation id and calls
 * onTextureUpdated. With an id already present, it re-uploads and calls onBitmapChanged only when
 * the generation id has changed.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Bitmap;

public class BitmapTexture extends RenewableTexture implements BitmapSource {
    private Bitmap bitmap;
    /**
     * Android changes a Bitmap's generation id whenever its pixels change, so comparing ids shows
     * whether a re-upload is needed.
     */
    private int lastGenerationId;

    public BitmapTexture(Bitmap bitmap) {
        super(2);
        // The bitmap must be non-null, because setBitmap reads its size right away.
        setBitmap(bitmap);
    }


    private void updateSize(Bitmap bitmap) {
        setWidth(bitmap.getWidth());
        setHeight(bitmap.getHeight());
    }

    @Override
    public void load() {
        Bitmap bm = bitmap;
        if (texture.getId() != 0) {
            if (bm != null && !bm.isRecycled()) {
                // Unchanged pixels leave the GPU copy as it is.
                if (bm.getGenerationId() != lastGenerationId) {
                    lastGenerationId = bm.getGenerationId();
                    GLUtils.uploadBitmap(texture, bm);
                    onBitmapChanged();
                }
            }
        } else {
            if (bm != null && !bm.isRecycled()) {
                // Zero-sized bitmaps are never uploaded, so the id stays 0 and the next call tries
                // again.
                if (bm.getWidth() != 0 && bm.getHeight() != 0) {
                    loadBitmap(bm);
                    GLUtils.uploadBitmap(texture, bm);
                    lastGenerationId = bm.getGenerationId();
                    onTextureUpdated();
                }
            }
        }
    }

    /**
     * Empty hook, called after a re-upload of changed pixels.
     */
    public void onBitmapChanged() {

    }

    public void onTextureUpdated() {

    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Only the size is updated here. Pixels are uploaded on the next onDetach.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        updateSize(bitmap);
    }

    @Override
    public boolean isRecyclable() {
        return false;
    }
}
