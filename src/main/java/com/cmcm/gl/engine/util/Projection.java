package com.cmcm.gl.engine.util;

import android.opengl.GLES20;

/**
 * Where a model-view-projection matrix puts the model origin on screen.
 */
public class Projection {
    private static final int[] viewport = new int[4];

    /** Viewport pixels from the viewport centre, y up. */
    public static float[] toScreen(float[] mvp) {
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        // the origin's clip coordinates are the matrix's last column
        float w = mvp[15];
        return new float[]{mvp[12] / w * viewport[2] / 2f, mvp[13] / w * viewport[3] / 2f};
    }
}
