/*
 * Performs the whole EGL lifetime for an EglHelper on its own thread. It initializes the default
 * display, chooses a config, creates a context of the helper's client version and a pbuffer
 * surface of the helper's size, and makes them current. It then calls the renderer's surface
 * callbacks, draws exactly one frame and tears everything down, so all GL work of that renderer
 * happens on this thread.
 */
package com.cmcm.gl.engine.egl;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

class EglInitThread extends Thread {
    final EglHelper helper;

    EglInitThread(EglHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        int[] version = new int[2];
        // Pbuffer size attributes terminated by EGL_NONE; RenderBatch creates its helper at 2 by
        // 2.
        int[] surface_attribs = new int[]{EGL10.EGL_WIDTH, helper.surfaceWidth, EGL10.EGL_HEIGHT, helper.surfaceHeight, EGL10.EGL_NONE};
        helper.egl = (EGL10) EGLContext.getEGL();
        helper.eglDisplay = helper.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        helper.egl.eglInitialize(helper.eglDisplay, version);
        helper.eglConfig = helper.configChooser.chooseConfig(helper.egl, helper.eglDisplay);
        int[] attrib_list = new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, helper.eglContextVersion, EGL10.EGL_NONE};
        helper.eglContext = helper.egl.eglCreateContext(helper.eglDisplay, helper.eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
        helper.eglSurface = helper.egl.eglCreatePbufferSurface(helper.eglDisplay, helper.eglConfig, surface_attribs);
        helper.egl.eglMakeCurrent(helper.eglDisplay, helper.eglSurface, helper.eglSurface, helper.eglContext);
        helper.gl = (GL10) helper.eglContext.getGL();
        helper.threadName = Thread.currentThread().getName();
        helper.renderer.onSurfaceCreated(helper.gl, helper.eglConfig);
        helper.renderer.onSurfaceChanged(helper.gl, helper.surfaceWidth, helper.surfaceHeight);
        // A single frame, after which destroy releases the surface, context and display.
        helper.drawFrame();
        helper.destroy();
    }
}
