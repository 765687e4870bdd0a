/*
 * Creates and destroys EGL contexts through the EGL10 API, asking for a given OpenGL ES client
 * version.
 */
package com.cmcm.gl.engine.c3dengine.egl;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

class EglContextFactoryImpl implements EglContextFactory {
    /**
     * Taken from EGL14 because EGL10 has no client-version attribute constant.
     */
    private int clientVersionKey = EGL14.EGL_CONTEXT_CLIENT_VERSION;

    EglContextFactoryImpl() {
    }

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig, int glVersion) {
        int[] attrib_list = {this.clientVersionKey, glVersion, EGL10.EGL_NONE};
        // A version of 0 passes no attribute list, leaving EGL's default; EGL_NO_CONTEXT means the
        // new context shares no objects.
        return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, glVersion == 0 ? null : attrib_list);
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        egl.eglDestroyContext(display, context);
    }
}
