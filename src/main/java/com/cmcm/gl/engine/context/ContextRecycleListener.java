package com.cmcm.gl.engine.context;

/**
 * Told when the EGL context is gone, so GL names held are no longer valid.
 */
public interface ContextRecycleListener {
    void onEGLContextRecycle();
}
