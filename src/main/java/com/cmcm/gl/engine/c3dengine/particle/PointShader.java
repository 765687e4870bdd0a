/*
 * Supplies a point-sprite shader. The vertex stage transforms each position by MATRIX_MVP and sets
 * a fixed point size; the fragment stage samples texture0 across the point through gl_PointCoord
 * and scales the colour by u_alpha. The size uniform's location is fetched in onShaderCreated and
 * its value written on each bind.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import android.opengl.GLES20;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.shader.custom.CustomShader;

/**
 * Draws each vertex as a textured point sprite of POINT_SIZE pixels.
 */
class PointShader extends CustomShader {
    static final float POINT_SIZE = 16f;
    private int pointSizeHandle = -1;

    PointShader() {
        super("uniform mat4 MATRIX_MVP;\n"
                + "uniform float u_pointSize;\n"
                + "attribute vec4 a_position;\n"
                + "void main() {\n"
                + "  gl_Position = MATRIX_MVP * a_position;\n"
                + "  gl_PointSize = u_pointSize;\n"
                + "}", "precision mediump float;\n"
                + "uniform sampler2D texture0;\n"
                + "uniform float u_alpha;\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(texture0, gl_PointCoord) * u_alpha;\n"
                + "}");
    }

    @Override
    public void onShaderCreated() {
        // Stays -1 if the uniform is not found, and onShaderBind then skips the write.
        pointSizeHandle = GLES20.glGetUniformLocation(id, "u_pointSize");
    }

    @Override
    public void onShaderBind(SceneNode node) {
        if (pointSizeHandle != -1) {
            GLES20.glUniform1f(pointSizeHandle, POINT_SIZE);
        }
    }
}
