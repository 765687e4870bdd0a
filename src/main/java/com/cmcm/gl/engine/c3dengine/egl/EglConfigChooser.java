/*
 * Contract for picking one EGLConfig on a given EGL display.
 */
package com.cmcm.gl.engine.c3dengine.egl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

interface EglConfigChooser {
    EGLConfig chooseConfig(EGL10 egl, EGLDisplay eGLDisplay);
}
