/*
 * Callback with two onEvent overloads, taking an int or a GLRenderer.
 */
package com.cmcm.gl.engine.c3dengine.egl;

import com.cmcm.gl.engine.c3dengine.GLRenderer;

interface SurfaceCallback {
    void onEvent(int i);

    void onEvent(GLRenderer gLRenderer);
}
