package com.cmcm.gl.engine.render;

import com.cmcm.gl.engine.matrix.MatrixState;
import com.cmcm.gl.engine.types.Color2;

/**
 * Brackets a group's draw: the transform the group applies between begin and end reaches its
 * children and no further.
 */
public class RenderState {
    public static void begin() {
        MatrixState.push();
    }

    public static void end() {
        MatrixState.pop();
    }

    /** The group's colour takes its alpha (0..255). */
    public static void setAlphaColor(float alpha, Color2 color) {
        if (color != null) {
            color.a = (int) Math.max(0, Math.min(255, alpha));
        }
    }
}
