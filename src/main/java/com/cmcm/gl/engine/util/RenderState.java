package com.cmcm.gl.engine.util;

import android.opengl.Matrix;

import com.cmcm.gl.engine.matrix.MatrixState;

/**
 * Starts a 3D draw inside a 2D view: the view's matrix becomes the view-projection of the matrix
 * state, and the stack restarts at identity.
 */
public class RenderState {
    /** Alpha (0..255) of the view being drawn. */
    public static float alpha = 255f;

    public static void set(float[] matrix, float viewAlpha) {
        System.arraycopy(matrix, 0, MatrixState.viewProjectionMatrix, 0, 16);
        MatrixState.stackOffset = 0;
        Matrix.setIdentityM(MatrixState.matrixStack, 0);
        alpha = viewAlpha;
    }
}
