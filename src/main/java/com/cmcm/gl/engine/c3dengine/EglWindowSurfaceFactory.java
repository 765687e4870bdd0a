/*
 * Pluggable creation and destruction of EGL window surfaces; DefaultWindowSurfaceFactory
 * implements it and returns null when creation throws.
 */
package com.cmcm.gl.engine.c3dengine;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public interface EglWindowSurfaceFactory {
    EGLSurface createSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow);

    void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface);
}
