package com.cmcm.gl.engine.c3dengine;

/**
 * Chooses the EGL config closest to the given channel sizes for an engine surface view's client
 * version.
 */
class ComponentSizeChooser extends com.cmcm.gl.engine.c3dengine.egl.ComponentSizeChooser {

    ComponentSizeChooser(EngineSurfaceView owner, int redSize, int greenSize, int blueSize, int alphaSize,
                         int depthSize, int stencilSize) {
        super(redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize, owner.clientVersion);
    }
}
