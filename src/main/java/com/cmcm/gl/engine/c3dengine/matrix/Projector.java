/*
 * Caches a 3D point and projects it through a 4x4 matrix to screen coordinates scaled by
 * DensityUtil. set3D and set2D store the point in homogeneous form and flag it changed. project
 * recomputes only when that flag is set or the matrix differs from a copy of the last one, so
 * repeated calls with the same inputs are cheap.
 */
package com.cmcm.gl.engine.c3dengine.matrix;

import android.opengl.Matrix;

import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;

import java.util.Arrays;

public class Projector {
    private float y;
    private float screenY;
    private float x;
    private float z;
    private float screenX;
    private float[] homogeneousPos = new float[4];
    private float[] clipPos = new float[4];
    private float[] lastMatrix = new float[16];
    private boolean pointChanged;

    public static float cross(Projector a, Projector b) {
        // Z component of the 2D cross product of the stored, unprojected points; e.g. (1,0) and
        // (0,1) give 1.
        return (a.x * b.y) - (a.y * b.x);
    }

    public float getScreenY() {
        return this.screenY;
    }

    public float getScreenX() {
        return this.screenX;
    }

    public void set2D(float x, float y) {
        set3D(x, y, 0.0f);
    }

    public void set3D(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.homogeneousPos[0] = x;
        this.homogeneousPos[1] = y;
        this.homogeneousPos[2] = z;
        // w = 1 so the matrix's translation column applies to the point.
        this.homogeneousPos[3] = 1.0f;
        this.pointChanged = true;
    }

    // Projects the point only when the matrix differs from the last one used or the point has changed.
    public void project(float[] matrix) {
        if (this.pointChanged || !Arrays.equals(this.lastMatrix, matrix)) {
            this.pointChanged = false;
            Matrix.multiplyMV(this.clipPos, 0, matrix, 0, this.homogeneousPos, 0);
            // Perspective divide by w, then density scaling; e.g. clip (2, 4, _, 2) gives 1 and 2
            // before scaling.
            this.screenX = (this.clipPos[0] / this.clipPos[3]) * DensityUtil.scaleX;
            this.screenY = (this.clipPos[1] / this.clipPos[3]) * DensityUtil.scaleY;
            // Copies the values instead of keeping the reference, so a caller that later edits its
            // array in place is still detected as a change.
            System.arraycopy(matrix, 0, this.lastMatrix, 0, 16);
        }
    }

    public Projector() {
    }

    public Projector(float x, float y, float z) {
        set3D(x, y, z);
    }
}
