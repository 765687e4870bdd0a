/*
 * Creates and destroys EGL window surfaces for a native window, with no extra surface attributes.
 */
package com.cmcm.gl.engine.c3dengine;

import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class DefaultWindowSurfaceFactory implements EglWindowSurfaceFactory {
    DefaultWindowSurfaceFactory() {

    }

    @Override
    public EGLSurface createSurface(EGL10 eglProxy, EGLDisplay display, EGLConfig config, Object nativeWindow) {
        EGLSurface surface = null;

        // An IllegalArgumentException from eglCreateWindowSurface is logged and swallowed, so this
        // method then returns null and callers must handle a null surface.
        try {
            surface = eglProxy.eglCreateWindowSurface(display,
                    config,
                    nativeWindow,
                    null);
        } catch (IllegalArgumentException e) {
            Log.e("GLEngineSurfaceView", "eglCreateWindowSurface", e);
        }

        return surface;
    }

    @Override
    public void destroySurface(EGL10 eglProxy, EGLDisplay display, EGLSurface surface) {
        // The boolean result of eglDestroySurface is ignored.
        eglProxy.eglDestroySurface(display, surface);
    }
}
