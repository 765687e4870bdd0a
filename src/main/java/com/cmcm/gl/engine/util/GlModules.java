package com.cmcm.gl.engine.util;

import android.opengl.Matrix;

import com.cmcm.gl.engine.matrix.MatrixState;

/**
 * Resets the engine's shared GL-side state when a renderer starts.
 */
public class GlModules {

    public static void init() {
        MatrixState.stackOffset = 0;
        Matrix.setIdentityM(MatrixState.matrixStack, 0);
        MatrixState.mvpHandle = -1;
        MatrixState.alphaHandle = -1;
    }
}
