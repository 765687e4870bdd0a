/*
 * Chooses an EGL configuration by color, depth and stencil bit sizes. The constructor hands the
 * base class an EGL_NONE-terminated attribute list of the six requested sizes plus the GLES
 * version, and keeps the sizes for ranking. selectConfig then reads each candidate's actual sizes
 * through findConfigAttrib to filter and score it.
 */
package com.cmcm.gl.engine.c3dengine.egl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class ComponentSizeChooser extends BaseConfigChooser {
    protected int alphaSize;
    protected int blueSize;
    /**
     * One-slot output buffer shared by every attribute query on this instance, so concurrent
     * selectConfig calls on one chooser would overwrite each other's reads.
     */
    private int[] configValue = new int[1];
    protected int depthSize;
    protected int greenSize;
    protected int redSize;
    protected int stencilSize;

    public ComponentSizeChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize, int openglesVersion) {
        super(new int[]{EGL10.EGL_RED_SIZE, redSize, EGL10.EGL_GREEN_SIZE, greenSize, EGL10.EGL_BLUE_SIZE, blueSize, EGL10.EGL_ALPHA_SIZE, alphaSize, EGL10.EGL_DEPTH_SIZE, depthSize, EGL10.EGL_STENCIL_SIZE, stencilSize, EGL10.EGL_NONE}, openglesVersion);
        this.redSize = redSize;
        this.greenSize = greenSize;
        this.blueSize = blueSize;
        this.alphaSize = alphaSize;
        this.depthSize = depthSize;
        this.stencilSize = stencilSize;
    }

    private int findConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
        // Falls back to defaultValue when the query fails; selectConfig passes 0, so an unreadable
        // size counts as zero bits.
        return egl.eglGetConfigAttrib(display, config, attribute, this.configValue) ? this.configValue[0] : defaultValue;
    }

    // Picks the config meeting the depth/stencil minimums whose color sizes are closest to the requested ones.
    @Override
    public EGLConfig selectConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
        EGLConfig closestConfig = null;
        // Returns null when configs is empty or none meets the depth and stencil minimums; a score
        // must also be below 1000 to be taken.
        int closestDistance = 1000;
        for (EGLConfig config : configs) {
            int d = findConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
            int s = findConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
            if (d >= this.depthSize && s >= this.stencilSize) {
                // Example: requesting 8/8/8/8 RGBA, a 5/6/5/0 config scores 3+2+3+8=16, while an
                // exact 8/8/8/8 config scores 0.
                int dist = Math.abs(findConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0) - this.redSize) + Math.abs(findConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0) - this.greenSize) + Math.abs(findConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0) - this.blueSize) + Math.abs(findConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0) - this.alphaSize);
                // Strict less-than keeps the earliest config among equal scores.
                if (dist < closestDistance) {
                    closestDistance = dist;
                    closestConfig = config;
                }
            }
        }
        return closestConfig;
    }
}
