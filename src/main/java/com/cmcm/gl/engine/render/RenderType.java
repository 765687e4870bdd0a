package com.cmcm.gl.engine.render;

import android.opengl.GLES20;

/**
 * How a node's faces are drawn.
 */
public enum RenderType {
    POINTS(GLES20.GL_POINTS),
    LINES(GLES20.GL_LINES),
    LINE_LOOP(GLES20.GL_LINE_LOOP),
    LINE_STRIP(GLES20.GL_LINE_STRIP),
    TRIANGLES(GLES20.GL_TRIANGLES),
    TRIANGLE_STRIP(GLES20.GL_TRIANGLE_STRIP),
    TRIANGLE_FAN(GLES20.GL_TRIANGLE_FAN);

    public final int glMode;

    RenderType(int glMode) {
        this.glMode = glMode;
    }
}
