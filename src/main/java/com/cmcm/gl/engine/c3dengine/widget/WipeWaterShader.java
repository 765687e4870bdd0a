/*
 * Draws the widget's texture multiplied by one minus the mask's alpha, so stroked areas fade
 * toward all-zero output. Both textures are sampled at the same coordinates, so the smaller mask
 * stretches over the whole quad. onShaderCreated looks up the two sampler locations. onShaderBind
 * binds the main texture to unit 0 and the mask to unit 1 and points the samplers there.
 */
package com.cmcm.gl.engine.c3dengine.widget;

import android.opengl.GLES20;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.shader.custom.CustomShader;

class WipeWaterShader extends CustomShader {
    final WipeWaterRectangle widget;
    int sTextureHandle;
    int sMaskTextureHandle;

    public WipeWaterShader(WipeWaterRectangle wipeWaterRectangle) {
        super();
        widget = wipeWaterRectangle;

        setVertexShader("" + "uniform mat4 MATRIX_MVP;\n"
            + "attribute vec2 a_texCoord;\n" + "attribute vec4 a_position;\n" + "varying vec2 v_texCoord;\n" + "void main() {\n"
            + "\tgl_Position = MATRIX_MVP * a_position;\n" + "\tv_texCoord = a_texCoord;\n" + "}");

        setFragmentShader(
            "precision mediump float;\n" +
                "varying vec2 v_texCoord;\n" +
                "uniform sampler2D sTexture;\n" +
                "uniform sampler2D sMaskTexture;\n" +
                "void main() {\n" +
                "    vec4 fragColor = texture2D(sTexture, v_texCoord);\n" +
                "    vec4 fragColor2 = texture2D(sMaskTexture, v_texCoord);\n" +
                "    gl_FragColor = fragColor*(1.0-fragColor2.a);\n" +
                "}"
        );
    }

    @Override
    public void onShaderBind(SceneNode detector) {
        super.onShaderBind(detector);
        // The main texture is bound only if present, but the mask is always bound, so mMaskTexture
        // must already exist from setSize.
        if (widget.texture() != null) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, widget.texture().getTextureId());
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, widget.mMaskTexture.getTextureId());

        // glGetUniformLocation returns -1 when the uniform is absent from the linked program, so
        // those handles are skipped.
        if (sTextureHandle != -1) {
            GLES20.glUniform1i(sTextureHandle, 0);
        }
        if (sMaskTextureHandle != -1) {
            GLES20.glUniform1i(sMaskTextureHandle, 1);
        }
    }

    @Override
    public void onShaderCreated() {
        super.onShaderCreated();
        sTextureHandle = GLES20.glGetUniformLocation(id, "sTexture");
        sMaskTextureHandle = GLES20.glGetUniformLocation(id, "sMaskTexture");
    }
}
