/*
 * Config chooser that passes the requested channel, depth and stencil sizes as an EGL attribute
 * list to BaseConfigChooser and picks among the returned configs in selectConfig. The first config
 * with at least the requested depth and stencil bits and exactly the requested red, green, blue
 * and alpha bits wins, and with none, selectConfig returns null.
 */
package com.cmcm.gl.engine.egl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

class ComponentSizeChooser extends BaseConfigChooser {
    /**
     * One-element scratch array reused by every attribute query.
     */
    private int[] attribValue;
    protected int alphaSize;
    protected int blueSize;
    protected int depthSize;
    final EglHelper helper;
    protected int greenSize;
    protected int redSize;
    protected int stencilSize;

    public ComponentSizeChooser(EglHelper helper, int r, int g, int b, int a, int depth, int stencil) {
        super(helper, new int[]{EGL10.EGL_RED_SIZE, r, EGL10.EGL_GREEN_SIZE, g, EGL10.EGL_BLUE_SIZE, b, EGL10.EGL_ALPHA_SIZE, a, EGL10.EGL_DEPTH_SIZE, depth, EGL10.EGL_STENCIL_SIZE, stencil, EGL10.EGL_NONE});
        this.attribValue = new int[1];
        this.helper = helper;
        this.redSize = r;
        this.greenSize = g;
        this.blueSize = b;
        this.alphaSize = a;
        this.depthSize = depth;
        this.stencilSize = stencil;
    }

    /**
     * Returns defaultValue, which is 0 in every call here, when the query fails, so an unreadable
     * attribute counts as 0 bits.
     */
    private int findConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
        if (egl.eglGetConfigAttrib(display, config, attribute, this.attribValue)) {
            return this.attribValue[0];
        }
        return defaultValue;
    }

    @Override
    public EGLConfig selectConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
        EGLConfig[] candidates = configs;
        int length = candidates.length;
        for (int i = 0; i < length; i++) {
            EGLConfig config = candidates[i];
            int d = findConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
            int s = findConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
            // Depth and stencil may exceed the request: with 16 and 8 requested, a config with
            // 24-bit depth and 8-bit stencil passes.
            if (d >= this.depthSize && s >= this.stencilSize) {
                int r = findConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                int g = findConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                int b = findConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                int a = findConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                // Colour sizes must match exactly, so an RGB565 config fails an 8888 request even
                // with enough depth.
                if (r == this.redSize && g == this.greenSize && b == this.blueSize && a == this.alphaSize) {
                    return config;
                }
            }
        }
        return null;
    }
}
