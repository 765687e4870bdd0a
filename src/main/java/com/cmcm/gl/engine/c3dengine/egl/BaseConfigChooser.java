/*
 * Builds an EGL attribute list, extended to request OpenGL ES 2.0 configs when renderableType is
 * 2, and picks one EGLConfig from it. chooseConfig asks EGL twice: first for the number of
 * matches, then for the configs themselves. It hands that array to the subclass's selectConfig. It
 * throws IllegalArgumentException when nothing matches or nothing is chosen.
 */
package com.cmcm.gl.engine.c3dengine.egl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/* package */ abstract class BaseConfigChooser
        implements EglConfigChooser {
    protected int renderableType;
    protected int[] configSpec;

    public BaseConfigChooser(int[] configSpec, int renderableType) {
        this.renderableType = renderableType;
        // renderableType is assigned first because appendEs2Attributes reads it.
        this.configSpec = appendEs2Attributes(configSpec);
    }

    /**
     * Expects a non-empty list whose last entry is EGL_NONE, because that entry is overwritten.
     * For example, {RED,8,NONE} becomes {RED,8,RENDERABLE_TYPE,4,NONE}.
     */
    private int[] appendEs2Attributes(int[] configSpec) {
        if (renderableType == 2) {
            int originalLength = configSpec.length;
            int[] newConfig = new int[originalLength + 2];
            System.arraycopy(configSpec, 0, newConfig, 0, originalLength - 1);
            newConfig[originalLength - 1] = EGL10.EGL_RENDERABLE_TYPE;
            newConfig[originalLength] = 4 /* EGL_OPENGL_ES2_BIT */;
            newConfig[originalLength + 1] = EGL10.EGL_NONE;
            return newConfig;
        } else {
            return configSpec;
        }
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl,
                                  EGLDisplay display) {

        int[] num_config = new int[1];
        // A null array and a size of zero make EGL only report the match count.
        egl.eglChooseConfig(display, configSpec, null, 0,
                num_config);

        int numConfigs = num_config[0];

        if (numConfigs <= 0) {
            throw new IllegalArgumentException(
                    "No configs match configSpec");
        }

        EGLConfig[] configs = new EGLConfig[numConfigs];
        egl.eglChooseConfig(display, configSpec, configs, numConfigs,
                num_config);
        EGLConfig config = selectConfig(egl, display, configs);
        if (config == null) {
            throw new IllegalArgumentException("No config chosen");
        }
        return config;
    }

    abstract EGLConfig selectConfig(EGL10 egl,
                                    EGLDisplay display, EGLConfig[] configs);
}
