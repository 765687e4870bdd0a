/*
 * Picks an EGL config in two passes. chooseConfig counts the configs that match configSpec,
 * fetches them, and passes the array to the subclass's selectConfig. It throws when nothing
 * matches or nothing is picked.
 */
package com.cmcm.gl.engine.egl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Asks EGL for the configs matching the spec, then lets the subclass pick one.
 */
abstract class BaseConfigChooser implements EGLConfigChooser {
    protected final int[] configSpec;

    BaseConfigChooser(EglHelper helper, int[] configSpec) {
        this.configSpec = configSpec;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] numConfig = new int[1];
        // This first call passes a null array only to learn the match count in numConfig[0].
        egl.eglChooseConfig(display, configSpec, null, 0, numConfig);
        if (numConfig[0] <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }
        EGLConfig[] configs = new EGLConfig[numConfig[0]];
        egl.eglChooseConfig(display, configSpec, configs, configs.length, numConfig);
        EGLConfig config = selectConfig(egl, display, configs);
        // A subclass returns null to reject every candidate, and that becomes an exception here.
        if (config == null) {
            throw new IllegalArgumentException("No config chosen");
        }
        return config;
    }

    abstract EGLConfig selectConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs);
}
