/*
 * A physics scene whose bitmaps are loaded by name from the theme of the owning GravityNode's
 * context.
 */
package com.zendetor.emitter;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.physics.bodies.PhysicsScene;

class TextureLoader extends PhysicsScene {
    final GravityNode owner;

    TextureLoader(GravityNode owner) {
        this.owner = owner;
    }

    @Override
    public Bitmap loadBitmap(String name) {
        return owner.context.getTheme().loadBitmap(name);
    }
}
