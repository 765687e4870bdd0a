/*
 * Fixes the size arguments handed to ComponentSizeChooser, choosing 16 over 0 for the fifth when
 * withDepthBuffer is true.
 */
package com.cmcm.gl.engine.c3dengine;

class ConfigChooser extends ComponentSizeChooser {
    final EngineSurfaceView owner;

    public ConfigChooser(EngineSurfaceView surfaceView, boolean withDepthBuffer) {
        super(surfaceView, 8, 8, 8, 0, withDepthBuffer ? 16 : 0, 0);
        this.owner = surfaceView;
    }
}
