package com.cmcm.gl.engine.c3dengine;

import javax.microedition.khronos.egl.EGL10;

/**
 * EGL error checks.
 */
public class EglUtils {

    /** Throws when the EGL call named by function ended with an error. */
    public static void checkError(String function, int error) {
        if (error != EGL10.EGL_SUCCESS) {
            throw new RuntimeException(function + " failed: 0x" + Integer.toHexString(error));
        }
    }
}
