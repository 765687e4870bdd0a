package com.cmcm.gl.engine.render;

import android.opengl.GLES20;

/**
 * How a node's faces are drawn.
 */
public enum RenderType {
    POINTS(GLES20.GL_POINTS),
    TRIANGLES(GLES20.GL_TRIANGLES);

    public final int glMode;

    RenderType(int glMode) {
        this.glMode = glMode;
    }
}
