package com.cmcm.gl.engine.c3dengine;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The engine's GL surface view: Android's GLSurfaceView, remembering the context client version
 * for the context factory.
 */
public class EngineSurfaceView extends GLSurfaceView {
    int clientVersion;

    public EngineSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void setEGLContextClientVersion(int version) {
        clientVersion = version;
        super.setEGLContextClientVersion(version);
    }
}
