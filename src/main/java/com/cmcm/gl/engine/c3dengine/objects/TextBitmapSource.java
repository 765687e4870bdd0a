/*
 * Supplies a TextSprite's texture bitmap by rendering the sprite's current text with its paint.
 * Once the texture is prepared, it fits the plane to that bitmap, shows it and re-lays out the
 * text.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.texture.BitmapProvider;

class TextBitmapSource extends BitmapProvider {

    final TextSprite owner;

    TextBitmapSource(TextSprite inner) {
        this.owner = inner;
    }

    @Override
    public Bitmap create() {
        return owner.textPaint.toBitmap(owner.text);
    }

    @Override
    public void onPrepareTextureComplete() {
        // With the default createPlane the plane starts at 0 by 0, so this is where it gets a
        // size: one unit per bitmap pixel.
        owner.plane.resize(owner.texture.getBitmap().getWidth(),owner.texture.getBitmap().getHeight());
        owner.plane.visible(Boolean.valueOf(true));
        owner.plane.updatePointsVBO();
        owner.layoutText();
    }
}
