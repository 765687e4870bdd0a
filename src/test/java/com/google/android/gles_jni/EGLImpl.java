/*
 * A setup sequence of eglGetDisplay, eglInitialize, eglChooseConfig with attribute queries,
 * eglCreateContext, eglCreateWindowSurface and eglMakeCurrent gets fixed answers from this class,
 * so it runs to the end without a driver. eglMakeCurrent is the only call that changes the
 * object's state. The eglGetCurrent methods read that state back, and the display query methods
 * return the same display. Creating and destroying contexts or surfaces keeps no record.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;

/**
 * Stands in for the device's EGL driver (EGLContext.getEGL()), whose native calls a JVM lacks:
 * one display with one RGB888 config and a 16-bit depth buffer; contexts and surfaces are plain
 * handles, the current ones are kept, and every call succeeds.
 */
public class EGLImpl implements EGL10 {
    /**
     * eglGetDisplay and eglGetCurrentDisplay both return this single instance.
     */
    private final EGLDisplay display = new EGLDisplayImpl(1);
    /**
     * The one config handed out has no fields, and eglGetConfigAttrib answers by attribute alone.
     */
    private final EGLConfig config = new EGLConfig() {
    };
    /**
     * These hold EGL's "no context" and "no surface" values until eglMakeCurrent sets them.
     */
    private EGLContext current = EGL_NO_CONTEXT;
    private EGLSurface currentSurface = EGL_NO_SURFACE;

    public boolean eglChooseConfig(EGLDisplay d, int[] spec, EGLConfig[] configs, int size, int[] num) {
        // Reports one match whatever the spec says, and fills slot 0 only when an array is given,
        // so a call that only asks for the count with null configs works.
        num[0] = 1;
        if (configs != null) {
            configs[0] = config;
        }
        return true;
    }

    public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object pixmap) {
        return true;
    }

    public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext share, int[] attribs) {
        // No GL10 binding: the engine draws through GLES20.
        return new EGLContext() {
            @Override
            public GL getGL() {
                return null;
            }
        };
    }

    public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] attribs) {
        // Each call returns a new surface object, which nothing here tracks afterwards.
        return new EGLSurfaceImpl(3);
    }

    public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object pixmap, int[] attribs) {
        return new EGLSurfaceImpl(3);
    }

    public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object window, int[] attribs) {
        return new EGLSurfaceImpl(4);
    }

    public boolean eglDestroyContext(EGLDisplay d, EGLContext c) {
        return true;
    }

    public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) {
        return true;
    }

    public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int attribute, int[] value) {
        // Red, green and blue report 8 bits, depth reports 16, and every other attribute,
        // including alpha and stencil, reports 0.
        boolean color = attribute == EGL_RED_SIZE || attribute == EGL_GREEN_SIZE || attribute == EGL_BLUE_SIZE;
        value[0] = color ? 8 : attribute == EGL_DEPTH_SIZE ? 16 : 0;
        return true;
    }

    public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] configs, int size, int[] num) {
        // Returns the same single config as eglChooseConfig, passing null as the spec.
        return eglChooseConfig(d, null, configs, size, num);
    }

    public EGLContext eglGetCurrentContext() {
        return current;
    }

    public EGLDisplay eglGetCurrentDisplay() {
        return display;
    }

    public EGLSurface eglGetCurrentSurface(int readdraw) {
        return currentSurface;
    }

    public EGLDisplay eglGetDisplay(Object nativeDisplay) {
        return display;
    }

    public int eglGetError() {
        // No call here fails, so the error is always EGL_SUCCESS.
        return EGL_SUCCESS;
    }

    public boolean eglInitialize(EGLDisplay d, int[] version) {
        return true;
    }

    public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext c) {
        // Stores the draw surface and the context for the current-surface and current-context
        // queries. The display and the read surface are not kept.
        current = c;
        currentSurface = draw;
        return true;
    }

    public boolean eglQueryContext(EGLDisplay d, EGLContext c, int attribute, int[] value) {
        return true;
    }

    public String eglQueryString(EGLDisplay d, int name) {
        return "";
    }

    public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int attribute, int[] value) {
        return true;
    }

    public boolean eglReleaseThread() {
        return true;
    }

    public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) {
        return true;
    }

    public boolean eglTerminate(EGLDisplay d) {
        return true;
    }

    public boolean eglWaitGL() {
        return true;
    }

    public boolean eglWaitNative(int engine, Object bindTarget) {
        return true;
    }
}
