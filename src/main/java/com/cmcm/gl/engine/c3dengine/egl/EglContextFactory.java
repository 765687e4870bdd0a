/*
 * Contract for creating an EGL context for a config and client version, and for destroying a
 * context on its display.
 */
package com.cmcm.gl.engine.c3dengine.egl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

interface EglContextFactory {
    EGLContext createContext(EGL10 egl, EGLDisplay eGLDisplay, EGLConfig eGLConfig, int i);

    void destroyContext(EGL10 egl, EGLDisplay eGLDisplay, EGLContext eGLContext);
}
