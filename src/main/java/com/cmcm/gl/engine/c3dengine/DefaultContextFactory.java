/*
 * Creates and destroys EGL contexts for the owning surface view. The client version is read from
 * that view on each creation, so changes made before a context is created take effect. The
 * attribute list pairs the client-version key with that value and ends with EGL_NONE.
 */
package com.cmcm.gl.engine.c3dengine;

import android.opengl.EGL14;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

class DefaultContextFactory implements EglContextFactory {
    final EngineSurfaceView owner;
    private int clientVersionKey;

    DefaultContextFactory(EngineSurfaceView surfaceView) {
        owner = surfaceView;
        clientVersionKey = EGL14.EGL_CONTEXT_CLIENT_VERSION;
    }

    @Override
    public EGLContext createContext(EGL10 eglProxy, EGLDisplay eglDisplay, EGLConfig config) {
        int[] attributeList = new int[]{clientVersionKey, owner.clientVersion, EGL10.EGL_NONE};
        // A client version of 0 passes no attribute list, leaving the version to EGL's default,
        // and no context is shared.
        return eglProxy.eglCreateContext(eglDisplay,
                config,
                EGL10.EGL_NO_CONTEXT,
                owner.clientVersion == 0 ? null : attributeList);
    }

    @Override
    public void destroyContext(EGL10 eglProxy, EGLDisplay eglDisplay, EGLContext context) {
        // On failure the display and context are logged before the EGL error code is handed to
        // EglUtils.checkError.
        if (!eglProxy.eglDestroyContext(eglDisplay, context)) {
            Log.e("DefaultContextFactory", "display:" + eglDisplay + " context: " + context);
            EglUtils.checkError("eglDestroyContex", eglProxy.eglGetError());
        }
    }
}
