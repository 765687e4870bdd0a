/*
 * Adapts a BitmapProvider to the BitmapSource interface used for textures. getBitmap asks the
 * provider for a bitmap on every call. The reported size comes from the width and height fields,
 * which the creator must set before the texture is used.
 */
package com.cmcm.gl.engine.c3dengine.physics.bodies;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.texture.BitmapProvider;
import com.cmcm.gl.engine.texture.BitmapSource;

class BitmapTexture implements BitmapSource {
    private BitmapProvider source;
    public int width;
    public int height;

    public BitmapTexture(BitmapProvider source){
        this.source = source;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void setWidth(int width){
        this.width =width;
    }
    @Override
    public Bitmap getBitmap() {
        return source.create();
    }

    public void setHeight(int height){
        this.height = height;
    }
    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public boolean isRecyclable() {
        return true;
    }
}
