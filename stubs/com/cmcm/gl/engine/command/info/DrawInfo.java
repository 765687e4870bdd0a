// Stand-in for the GL view toolkit's 2D renderer: where a DrawCommander draws (the view's size,
// its matrix and alpha 0..1).
package com.cmcm.gl.engine.command.info;

import android.opengl.Matrix;

import com.cmcm.gl.engine.render.RenderItem;

public class DrawInfo implements RenderItem {
    public float width;
    public float height;
    public float alpha = 1f;
    public final float[] matrix = new float[16];
    /** The canvas matrix at recording time. */
    public final float[] baseMatrix = new float[16];

    public DrawInfo() {
        Matrix.setIdentityM(matrix, 0);
        Matrix.setIdentityM(baseMatrix, 0);
    }
}
