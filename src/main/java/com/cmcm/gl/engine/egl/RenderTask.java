package com.cmcm.gl.engine.egl;

/**
 * Work run on a batch's EGL thread with its context current.
 */
public interface RenderTask {
    void render();
}
