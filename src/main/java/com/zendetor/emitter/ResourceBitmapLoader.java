/*
 * A sprite atlas whose bitmaps are loaded by name from the theme of the owning SensorBinder's
 * context.
 */
package com.zendetor.emitter;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.sprite.SpriteAtlas;

class ResourceBitmapLoader extends SpriteAtlas {
    final SensorBinder owner;

    ResourceBitmapLoader(SensorBinder owner) {
        this.owner = owner;
    }

    @Override
    public Bitmap loadBitmap(String asset) {
        return owner.context.getTheme().loadBitmap(asset);
    }
}
