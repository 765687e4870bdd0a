// Stand-in for the GL view toolkit's 2D renderer: the transform a display list applies to its recorded ops.
package com.cmcm.gl.engine.display;

import android.opengl.Matrix;

public class Transform {
    public final float[] matrix = new float[16];
    /** 0..1. */
    public float alpha = 1f;
    /** The matrix mirrors the geometry (reverses triangle winding). */
    public boolean flipped;

    public Transform() {
        Matrix.setIdentityM(matrix, 0);
    }
}
