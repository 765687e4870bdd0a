/*
 * Defines a GLSL program for loaded models. The vertex stage transforms each position by
 * MATRIX_MVP and computes a light factor from the normal and u_lightDir. The fragment stage
 * samples texture0, or uses white when u_hasTexture is 0.5 or less, scales the colour by the light
 * factor and multiplies all four channels by u_alpha.
 */
package com.cmcm.gl.engine.c3dengine.objloader;

import com.cmcm.gl.engine.shader.custom.CustomShader;

/**
 * Draws a loaded model: its texture lit by a diffuse light from u_lightDir (the node's light
 * position).
 */
public class ModelShader extends CustomShader {

    public ModelShader() {
        // The light factor is 0.3 plus 0.7 times the clamped cosine: a normal facing the light
        // gives 1.0, and one at 90 degrees or facing away gives 0.3, so unlit sides never turn
        // black. Both vectors are normalized, so the light position's length has no effect.
        super("uniform mat4 MATRIX_MVP;\n"
                + "uniform vec3 u_lightDir;\n"
                + "attribute vec4 a_position;\n"
                + "attribute vec3 a_normal;\n"
                + "attribute vec2 a_texCoord;\n"
                + "varying vec2 v_texCoord;\n"
                + "varying float v_light;\n"
                + "void main() {\n"
                + "  gl_Position = MATRIX_MVP * a_position;\n"
                + "  v_texCoord = a_texCoord;\n"
                + "  v_light = 0.3 + 0.7 * max(dot(normalize(a_normal), normalize(u_lightDir)), 0.0);\n"
                + "}", "precision mediump float;\n"
                + "uniform sampler2D texture0;\n"
                + "uniform float u_alpha;\n"
                + "uniform float u_hasTexture;\n"
                + "varying vec2 v_texCoord;\n"
                + "varying float v_light;\n"
                + "void main() {\n"
                + "  vec4 c = u_hasTexture > 0.5 ? texture2D(texture0, v_texCoord) : vec4(1.0);\n"
                + "  gl_FragColor = vec4(c.rgb * v_light, c.a) * u_alpha;\n"
                + "}");
    }
}
