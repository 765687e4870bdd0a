package com.cmcm.gl.engine.c3dengine.particle;

import com.cmcm.gl.engine.shader.custom.CustomShader;

/**
 * The billboard shader of particle groups: each vertex is its corner offset (a_position) added to
 * the billboard centre, which comes in a_normal.
 */
public class ParticleShaders {
    private static CustomShader defaultShader;

    public static CustomShader getDefaultShader() {
        if (defaultShader == null) {
            defaultShader = new CustomShader("uniform mat4 MATRIX_MVP;\n"
                    + "attribute vec4 a_position;\n"
                    + "attribute vec3 a_normal;\n"
                    + "attribute vec2 a_texCoord;\n"
                    + "attribute vec4 a_color;\n"
                    + "varying vec2 v_texCoord;\n"
                    + "varying vec4 v_color;\n"
                    + "void main() {\n"
                    + "  gl_Position = MATRIX_MVP * vec4(a_position.xyz + a_normal, 1.0);\n"
                    + "  v_texCoord = a_texCoord;\n"
                    + "  v_color = a_color;\n"
                    + "}", CustomShader.DEFAULT_FRAGMENT_SHADER);
        }
        return defaultShader;
    }
}
