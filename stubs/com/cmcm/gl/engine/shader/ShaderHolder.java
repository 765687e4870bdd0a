// Stand-in for the GL view toolkit's 2D renderer: its shared shaders; the assist shader fills a
// mesh with one uniform colour.
package com.cmcm.gl.engine.shader;

import android.opengl.GLES20;

import com.cmcm.gl.engine.shader.custom.CustomShader;

public class ShaderHolder {

    public static class AssistShader extends CustomShader {
        public int maTextureHandle = -1;
        private int colorHandle = -1;

        public AssistShader() {
            super("uniform mat4 MATRIX_MVP;\n"
                    + "attribute vec4 a_position;\n"
                    + "void main() {\n"
                    + "  gl_Position = MATRIX_MVP * a_position;\n"
                    + "}",
                    "precision mediump float;\n"
                    + "uniform vec4 u_color;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = u_color;\n"
                    + "}");
        }

        @Override
        public void onShaderCreated() {
            maTextureHandle = maTexCoordHandle;
            colorHandle = GLES20.glGetUniformLocation(id, "u_color");
        }

        public void bind() {
            bind(null);
        }

        public void uniformColor(float[] rgba) {
            GLES20.glUniform4fv(colorHandle, 1, rgba, 0);
        }
    }

    public static AssistShader assistShader = new AssistShader();
}
