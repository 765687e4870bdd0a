/*
 * Supplies a sprite's bitmap on demand by asking the sprite's atlas to load the texture path held
 * in its image info.
 */
package com.cmcm.gl.engine.c3dengine.sprite;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.texture.BitmapProvider;

class BitmapCreator extends BitmapProvider {
    final ImageSprite sprite;
    final SpriteAtlas atlas;

    BitmapCreator(ImageSprite sprite, SpriteAtlas atlas) {
        this.sprite = sprite;
        this.atlas = atlas;
    }

    @Override
    public Bitmap create() {
        return sprite.atlas.loadBitmap(sprite.info.texture);
    }
}
