/*
 * Holds the settings and EGL objects for a one-shot offscreen render. The constructor records the
 * pbuffer size and installs defaults of a version 2 context and a chooser for 8-8-8-8 colour,
 * 16-bit depth and 8-bit stencil. setRenderer must be called before startRenderThread, which
 * launches EglInitThread at most once. That thread fills the egl, display, config, context,
 * surface and gl fields, calls the renderer through drawFrame, then calls destroy.
 */
package com.cmcm.gl.engine.egl;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class EglHelper {

    EGL10 egl;
    EGLDisplay eglDisplay;
    EGLConfig eglConfig;
    EGLContext eglContext;
    EGLSurface eglSurface;
    EGLConfigChooser configChooser;
    GL10 gl;
    GLSurfaceView.Renderer renderer;
    String threadName;
    int surfaceHeight;
    int surfaceWidth;
    int eglContextVersion;
    /**
     * Cleared by the first startRenderThread, so a helper starts at most one thread; RenderBatch
     * reads it to refuse further items.
     */
    boolean notStarted;

    public EglHelper(int width, int height) {
        eglContextVersion = 2;
        notStarted = true;
        surfaceWidth = width;
        surfaceHeight = height;
        setEglContextVersion(2);
        setComponentSize(8, 8, 8, 8, 16, 8);
    }

    private static String formatError(String op, int error) {
        return op + " failed: " + error;
    }

    /**
     * Logs the failing call with the thread id and throws a RuntimeException whose message is the
     * function name, " failed: " and the error code.
     */
    private static void throwEglException(String function, int error) {
        String message = formatError(function, error);
        Log.e("EglHelper", "throwEglException tid=" + Thread.currentThread().getId() + " " + message);
        throw new RuntimeException(message);
    }

    /**
     * Teardown order is unbind the context, destroy the surface, destroy the context, then
     * terminate the display; a failed context destroy throws before the display is terminated.
     */
    final void destroy() {
        if (!(this.eglSurface == null || this.eglSurface == EGL10.EGL_NO_SURFACE)) {
            this.egl.eglMakeCurrent(this.eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            this.egl.eglDestroySurface(this.eglDisplay, this.eglSurface);
            this.eglSurface = null;
        }
        if (!this.egl.eglDestroyContext(this.eglDisplay, this.eglContext)) {
            throwEglException("eglDestroyContex", this.egl.eglGetError());
            this.eglContext = null;
        }
        if (eglDisplay != null) {
            egl.eglTerminate(eglDisplay);
            eglDisplay = null;
        }
        Log.e("PixelBuffer", "surface destroy");
    }

    /**
     * Runs on the thread where the context is current; gl is null until EglInitThread sets it.
     */
    final void drawFrame() {
        renderer.onDrawFrame(gl);
    }

    public void startRenderThread() {
        if (notStarted) {
            notStarted = false;
            new EglInitThread(this).start();
        }
    }

    public void setEglContextVersion(int version) {
        this.eglContextVersion = version;
    }

    public void setComponentSize(int r, int g, int b, int a, int depth, int stencil) {
        setConfigChooser(new ComponentSizeChooser(this, r, g, b, a, depth, stencil));
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    public void setConfigChooser(EGLConfigChooser configChooser) {
        this.configChooser = configChooser;
    }

    public boolean isNotStarted() {
        return notStarted;
    }
}
