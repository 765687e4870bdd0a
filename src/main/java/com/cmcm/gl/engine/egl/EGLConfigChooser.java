/*
 * Strategy for picking an EGLConfig on an initialized display; EglInitThread uses the one set on
 * EglHelper.
 */
package com.cmcm.gl.engine.egl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

interface EGLConfigChooser {
    EGLConfig chooseConfig(EGL10 egl, EGLDisplay eglDisplay);
}
