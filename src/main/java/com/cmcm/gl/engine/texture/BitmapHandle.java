/*
 * A BufferHandle that uploads one Bitmap at a time and then lets it go. onDetach releases any
 * existing GL texture, uploads the bitmap and passes it to onBitmapReleased. It then drops the
 * reference, so each bitmap set is uploaded once. Registration with ContextRecycleManager zeroes
 * the id when the EGL context is recycled.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.context.ContextRecycleListener;
import com.cmcm.gl.engine.context.ContextRecycleManager;
import com.cmcm.gl.engine.resource.Texture;

public class BitmapHandle extends BufferHandle implements ContextRecycleListener {
    private Bitmap bitmap;

    public BitmapHandle() {
        super(new Texture(0, false));
        ContextRecycleManager.register(this);
    }

    private void updateSize() {
        texture.setSize(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void onDetach() {
        Bitmap bm = bitmap;
        if (bm != null && !bm.isRecycled()) {
            if (texture.getId() != 0) {
                // The old texture is freed before the upload, so its GL name is not lost.
                GLUtils.deleteTexture(texture);
            }
            GLUtils.uploadBitmap(texture, bm, false);
            // After this the handle no longer holds the bitmap. The hook decides what happens to
            // it.
            onBitmapReleased(bm);
            bitmap = null;
            onBitmapChanged();
        }
    }

    @Override
    public void onEGLContextRecycle() {
        // Texture names do not carry over to a new context, so the id is reset to 0 instead of
        // being released.
        texture.setId(0);
    }


    public void onBitmapReleased(Bitmap bm) {

    }

    public void onBitmapChanged() {

    }

    public void releaseBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public void setBitmap(Bitmap bm) {
        // A previous bitmap is recycled unless it is the same object or already recycled.
        if (bitmap != null && !bitmap.isRecycled() && bitmap != bm) {
            bitmap.recycle();
        }
        bitmap = bm;
        // bm must be non-null, because updateSize reads its width and height.
        updateSize();
    }

    public boolean hasBitmap() {
        return (bitmap != null);
    }
}
