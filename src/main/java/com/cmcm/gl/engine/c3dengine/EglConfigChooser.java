/*
 * Lets callers plug in how an EGLConfig is picked for a given display.
 */
package com.cmcm.gl.engine.c3dengine;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public interface EglConfigChooser {
    EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);
}
