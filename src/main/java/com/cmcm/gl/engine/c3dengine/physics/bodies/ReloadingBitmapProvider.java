/*
 * Supplies a texture's bitmap, reloading it by path through the owning scene when the held one has
 * been recycled.
 */
package com.cmcm.gl.engine.c3dengine.physics.bodies;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.texture.BitmapProvider;

class ReloadingBitmapProvider extends BitmapProvider {
    final PhysicsScene scene;
    final Bitmap bitmap;
    final String path ;
    ReloadingBitmapProvider(PhysicsScene scene, Bitmap bitmap, String path){
        this.scene = scene;
        this.bitmap = bitmap;
        this.path = path;
    }
    @Override
    public Bitmap create() {
        Bitmap bmp = bitmap;
        // The reloaded bitmap is not stored, so each later call after recycling loads it again.
        if(bmp.isRecycled()){
            bmp = scene.loadBitmap(path);
        }
        return bmp;
    }
}
