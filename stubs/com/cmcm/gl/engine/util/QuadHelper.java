// Stand-in for the GL view toolkit's 2D renderer: sets up a recorded state as one quad.
package com.cmcm.gl.engine.util;

import com.cmcm.gl.engine.draw.state.AssistState;
import com.cmcm.gl.engine.mesh.shape.QuadMesh;

public class QuadHelper {

    /** The quad (left, top)-(right, bottom) in canvas pixels, drawn with the canvas matrix. */
    public static void addQuad(float[] matrix, float[] clipMatrix, AssistState state, float left, float top,
            float right, float bottom) {
        if (state.mesh == null) {
            state.mesh = new QuadMesh();
        }
        state.mesh.set(left, top, right, bottom);
        System.arraycopy(matrix, 0, state.baseMatrix, 0, 16);
        System.arraycopy(matrix, 0, state.matrix, 0, 16);
        state.visible = true;
    }
}
