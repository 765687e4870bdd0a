package com.cmcm.gl.engine.math;

import android.opengl.Matrix;

/**
 * A 4x4 column-major transform, identity when new.
 */
public class Matrix4 {
    public final float[] values = new float[16];

    public Matrix4() {
        setIdentity();
    }

    public void setIdentity() {
        Matrix.setIdentityM(values, 0);
    }
}
