package com.cmcm.gl.engine.c3dengine.particle;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.texture.BitmapProvider;

/**
 * The round dot texture of a point particle system.
 */
class PointTextureSource extends BitmapProvider {
    final PointParticleSystem system;

    PointTextureSource(PointParticleSystem system) {
        this.system = system;
    }

    @Override
    public Bitmap create() {
        return system.createCircleBitmap();
    }
}
