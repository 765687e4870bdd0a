/*
 * Restates GLSurfaceView.Renderer's three callbacks, surface created, surface changed and draw
 * frame, as this engine's renderer type.
 */
package com.cmcm.gl.engine.c3dengine;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public interface GLRenderer extends GLSurfaceView.Renderer {
    void onSurfaceCreated(GL10 gl, EGLConfig config);

    void onSurfaceChanged(GL10 gl, int width, int height);

    void onDrawFrame(GL10 gl);
}
