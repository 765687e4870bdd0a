package com.cmcm.gl.engine.c3dengine;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The engine's GL surface view: Android's GLSurfaceView, remembering the context client version
 * for the context factory, and keeping a render mode set before the renderer (Android's view
 * throws then) until the renderer is set.
 */
public class EngineSurfaceView extends GLSurfaceView {
    int clientVersion;
    private Integer renderMode;
    private boolean hasRenderer;

    public EngineSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void setEGLContextClientVersion(int version) {
        clientVersion = version;
        super.setEGLContextClientVersion(version);
    }

    @Override
    public void setRenderer(Renderer renderer) {
        super.setRenderer(renderer);
        hasRenderer = true;
        if (renderMode != null) {
            super.setRenderMode(renderMode);
        }
    }

    @Override
    public void setRenderMode(int mode) {
        renderMode = mode;
        if (hasRenderer) {
            super.setRenderMode(mode);
        }
    }
}
