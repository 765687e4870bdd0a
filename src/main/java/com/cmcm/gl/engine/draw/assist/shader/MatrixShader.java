/*
 * GLES 2 shader for SpriteBatch drawing in which each vertex carries its own model matrix as four
 * vec4 attributes, plus texture coordinates and a color. onShaderCreated looks up the four
 * attribute locations once the program exists. onShaderBind then points them at the batch's row
 * buffers and enables them, and onShaderUnbind disables them again, so creation must come before
 * binding.
 */
package com.cmcm.gl.engine.draw.assist.shader;

import android.opengl.GLES20;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.shader.custom.CustomShader;

public class MatrixShader extends CustomShader {
    /**
     * glGetAttribLocation returns -1 for an attribute that is not active, and every use below
     * skips such a location.
     */
    int matrix0Location = -1;
    int matrix1Location = -1;
    int matrix2Location = -1;
    int matrix3Location = -1;

    public MatrixShader() {
        super();

        // A mat4 built from four vec4s takes them as columns, so each vertex is transformed by
        // MATRIX_MVP × its own matrix; v_color is a_color scaled by u_alpha.
        String vertexShaderSource = "uniform mat4 MATRIX_MVP;\n" + "\n"
                + "attribute vec4 a_matrix0;\n" + "attribute vec4 a_matrix1;\n"
                + "attribute vec4 a_matrix2;\n" + "attribute vec4 a_matrix3;\n"
                + "\n" + "attribute vec2 a_texCoord;\n"
                + "attribute vec4 a_position;\n" + "varying vec2 v_texCoord;\n"
                + "uniform float u_alpha;\n" + "attribute vec4 a_color;\n"
                + "varying vec4 v_color;\n" + "void main() {\n"
                + "mat4 MATRIX_ITEM = mat4(a_matrix0,a_matrix1,a_matrix2,a_matrix3);\n"
                + "\n"
                + "gl_Position =  MATRIX_MVP * MATRIX_ITEM * a_position;\n"
                + " v_color = a_color*u_alpha;\n" + " v_texCoord = a_texCoord;\n"
                + "}";
        // Output is the interpolated vertex color multiplied by the texture sample, so a white
        // color leaves the texel unchanged.
        String fragmentShaderSource =  "precision mediump float;\n" + "varying vec2 v_texCoord;\n"
                + "uniform sampler2D sTexture;\n"
                + "varying vec4 v_color;\n" + "void main() {\n"
                + " gl_FragColor = v_color*texture2D(sTexture, v_texCoord).rgba;\n"
                + "}";
        setVertexShader(vertexShaderSource);
        setFragmentShader(fragmentShaderSource);
    }

    @Override
    public void onShaderBind(SceneNode mesh) {

        // Only SpriteBatch meshes have row buffers; other meshes get no matrix attributes.
        if (mesh instanceof SpriteBatch) {
            SpriteBatch spriteBatch = (SpriteBatch) mesh;
            // row 0
            if (matrix0Location != -1) {
                // glVertexAttribPointer reads a client-side buffer from its current position, so
                // the buffer is rewound first; stride 0 means four tightly packed floats per
                // vertex.
                spriteBatch.getRow0Buffer().getBuffer().position(0);
                GLES20.glVertexAttribPointer(matrix0Location, 4, GLES20.GL_FLOAT,
                        false, 0, spriteBatch.getRow0Buffer().getBuffer());
                GLES20.glEnableVertexAttribArray(matrix0Location);
            }
            // row 1
            if (matrix1Location != -1) {
                spriteBatch.getRow1Buffer().getBuffer().position(0);
                GLES20.glVertexAttribPointer(matrix1Location, 4, GLES20.GL_FLOAT,
                        false, 0, spriteBatch.getRow1Buffer().getBuffer());
                GLES20.glEnableVertexAttribArray(matrix1Location);
            }
            // row 2
            if (matrix2Location != -1) {
                spriteBatch.getRow2Buffer().getBuffer().position(0);
                GLES20.glVertexAttribPointer(matrix2Location, 4, GLES20.GL_FLOAT,
                        false, 0, spriteBatch.getRow2Buffer().getBuffer());
                GLES20.glEnableVertexAttribArray(matrix2Location);
            }
            // row 3
            if (matrix3Location != -1) {
                spriteBatch.getRow3Buffer().getBuffer().position(0);
                GLES20.glVertexAttribPointer(matrix3Location, 4, GLES20.GL_FLOAT,
                        false, 0, spriteBatch.getRow3Buffer().getBuffer());
                GLES20.glEnableVertexAttribArray(matrix3Location);
            }
        }
    }

    @Override
    public void onShaderCreated() {
        // Needs a linked program id, and the names must match the vertex shader's attribute
        // declarations.
        matrix0Location = GLES20.glGetAttribLocation(id, "a_matrix0");
        matrix1Location = GLES20.glGetAttribLocation(id, "a_matrix1");
        matrix2Location = GLES20.glGetAttribLocation(id, "a_matrix2");
        matrix3Location = GLES20.glGetAttribLocation(id, "a_matrix3");
    }

    @Override
    public void onShaderUnbind() {
        // Attribute array enable state is global, so these arrays are turned off to keep later
        // draws from reading the batch's buffers.
        if(matrix0Location != -1) {
            GLES20.glDisableVertexAttribArray(matrix0Location);
        }
        if(matrix1Location != -1) {
            GLES20.glDisableVertexAttribArray(matrix1Location);
        }
        if(matrix2Location != -1) {
            GLES20.glDisableVertexAttribArray(matrix2Location);
        }
        if(matrix3Location != -1) {
            GLES20.glDisableVertexAttribArray(matrix3Location);
        }
    }
}
