package com.cmcm.gl.engine.matrix;

import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * The global matrix state of the render thread: a model-matrix stack (the top at stackOffset), the
 * camera's view and projection, and the MVP of the node being drawn.
 */
public class MatrixState {
    private static final int DEPTH = 64;

    public static float[] matrixStack = new float[16 * DEPTH];
    public static int stackOffset = 0;
    public static float[] modelMatrix = new float[16];
    public static float[] viewMatrix = new float[16];
    public static float[] baseViewMatrix = new float[16];
    public static float[] projectionMatrix = new float[16];
    public static float[] viewProjectionMatrix = new float[16];
    public static float[] mvpMatrix = new float[16];
    public static float[] stateMatrix = new float[16];
    /** Uniform handles of the bound program, set when a node binds its shader. */
    public static int mvpHandle = -1;
    public static int alphaHandle = -1;

    static {
        Matrix.setIdentityM(matrixStack, 0);
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setIdentityM(baseViewMatrix, 0);
        Matrix.setIdentityM(projectionMatrix, 0);
        Matrix.setIdentityM(viewProjectionMatrix, 0);
        Matrix.setIdentityM(stateMatrix, 0);
    }

    /** Sets the camera; the stack restarts at identity. */
    public static void setCamera(float[] view, float[] projection) {
        System.arraycopy(view, 0, viewMatrix, 0, 16);
        System.arraycopy(view, 0, baseViewMatrix, 0, 16);
        System.arraycopy(projection, 0, projectionMatrix, 0, 16);
        updateViewProjection();
        stackOffset = 0;
        Matrix.setIdentityM(matrixStack, 0);
    }

    public static void updateViewProjection() {
        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
    }

    /** Copies the top so a child's transform composes onto its parent's. */
    public static void push() {
        System.arraycopy(matrixStack, stackOffset, matrixStack, stackOffset + 16, 16);
        stackOffset += 16;
    }

    public static void pop() {
        stackOffset -= 16;
    }

    public static void translate(float x, float y, float z) {
        Matrix.translateM(matrixStack, stackOffset, x, y, z);
    }

    public static void rotate(float angle, float x, float y, float z) {
        if (angle != 0) {
            Matrix.rotateM(matrixStack, stackOffset, angle, x, y, z);
        }
    }

    public static void scale(float x, float y, float z) {
        Matrix.scaleM(matrixStack, stackOffset, x, y, z);
    }

    /** The MVP of the stack top: viewProjection x top. */
    public static float[] computeMvp() {
        System.arraycopy(matrixStack, stackOffset, modelMatrix, 0, 16);
        Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
        return mvpMatrix;
    }

    /** Hands a ready MVP and an alpha (0..255) to the bound program. */
    public static void drawWithAlpha(float[] mvp, float alpha) {
        if (mvp != mvpMatrix) {
            System.arraycopy(mvp, 0, mvpMatrix, 0, 16);
        }
        if (mvpHandle != -1) {
            GLES20.glUniformMatrix4fv(mvpHandle, 1, false, mvpMatrix, 0);
        }
        if (alphaHandle != -1) {
            GLES20.glUniform1f(alphaHandle, alpha / 255f);
        }
    }
}
