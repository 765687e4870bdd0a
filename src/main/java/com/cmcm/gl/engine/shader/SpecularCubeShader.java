/*
 * Builds a GLSL ES program that lights a textured mesh with a diffuse term and mixes in a cube-map
 * reflection, then feeds its uniforms from Java. The constructor hands the vertex and fragment
 * source to CustomShader. Once the program exists, onShaderCreated looks up the uniform locations,
 * and each onShaderBind uploads the specular colour, light direction and texture strength.
 * Subclasses decide the light direction and specular colour. The program id and muLightDirHandle
 * come from CustomShader.
 */
package com.cmcm.gl.engine.shader;

import android.opengl.GLES20;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.shader.custom.CustomShader;
import com.cmcm.gl.engine.types.Color2;
import com.cmcm.gl.engine.math.Vector3;

public abstract class SpecularCubeShader extends CustomShader {
    /**
     * Default for u_textureStrength. With 1.5, a fully opaque texel (alpha 1) gets min(1, 1.5 - 1)
     * = 0.5 of the cube colour added, and a transparent one (alpha 0) gets min(1, 1.5) = 1.
     */
    public static final float DEFAULT_STRENGTH = 1.5f;
    /**
     * Uniform locations read in onShaderCreated. A value of -1 means the name is not an active
     * uniform in the linked program.
     */
    private int specularColorHandle;
    private int textureStrengthHandle;

    public SpecularCubeShader() {
        // The normal goes through the inverse-transpose model-view with w = 0, so translation
        // drops out and the normal stays perpendicular under non-uniform scale. The eye-space
        // position goes to the fragment stage for the reflection.
        setVertexShader("attribute vec4 a_position;\n" +
                "attribute vec3 a_normal;\n" +
                "attribute vec2 a_texCoord;\n" +
                "\n" +
                "uniform mat4 MATRIX_MVP;\n" +
                "uniform mat4 MATRIX_MV;\n" +
                "uniform mediump mat4 MATRIX_IT_MV;\n" +
                "\n" +
                "varying vec3 eyespaceNormal;\n" +
                "varying vec2 textureCoordinate;\n" +
                "varying vec4 eyespacePosition;\n" +
                "\n" +
                "\n" +
                "void main(void)\n" +
                "{\n" +
                "\n" +
                "    textureCoordinate = a_texCoord;\n" +
                "    eyespaceNormal = (MATRIX_IT_MV * vec4(a_normal,0.0)).xyz;\n" +
                "\n" +
                "    eyespacePosition = MATRIX_MV * a_position;\n" +
                "    gl_Position = MATRIX_MVP * a_position;\n" +
                "\n" +
                "}\n");

        // The reflection vector mirrors the eye-space position, which is the view ray from a
        // camera at the origin, about the normal. The texture and cube colours blend by texture
        // alpha and u_textureStrength. The lit colour fades from the material toward
        // u_specularColor as the diffuse factor drops, and the whole result is scaled by u_alpha.
        setFragmentShader("precision mediump float;      \nvarying highp vec3 eyespaceNormal;\n" +
                "varying highp vec4 eyespacePosition;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "\n" +
                "uniform highp vec3 u_specularColor;\n" +
                "uniform highp vec3 u_lightDir;\n" +
                "\n" +
                "//\n" +
                "uniform sampler2D texture0;\n" +
                "uniform samplerCube textureCubemap0;\n" +
                "\n" +
                "uniform float u_alpha;\n" +
                "uniform float u_textureStrength;\n" +
                "\n" +
                "\n" +
                "void main(void)\n" +
                "{\n" +
                "\n" +
                "      highp vec3 lightDirection= normalize(u_lightDir);\n" +
                "\n" +
                "        highp vec3 normal = normalize(eyespaceNormal);\n" +
                "        highp vec3 viewDirection = vec3(0.0, 0.0, 1.0);\n" +
                "        highp vec3 halfPlane = normalize(lightDirection + viewDirection);\n" +
                "\n" +
                "        highp float diffuseFactor = max(0.0, dot(normal, lightDirection));\n" +
                "        highp float specularFactor = max(0.0, dot(normal, halfPlane));\n" +
                "\n" +
                "        highp vec3 reflection = eyespacePosition.xyz - 2.0 * dot(eyespacePosition.xyz, normal) * normal;\n" +
                "\n" +
                "        vec4 textureColor = texture2D(texture0, textureCoordinate);\n" +
                "        vec4 cubeColor = textureCube(textureCubemap0, reflection);\n" +
                "\n" +
                "        vec3 materialDiffuseColor = (vec4((textureColor.rgb * textureColor.a) + (cubeColor.rgb*(min(1.0,u_textureStrength-textureColor.a))),1.0)).xyz;\n" +
                "        highp vec3 color = diffuseFactor * materialDiffuseColor+(1.0-diffuseFactor)*u_specularColor;\n" +
                "\n" +
                "        gl_FragColor = u_alpha*vec4(color, 1);\n" +
                "\n" +
                "}");
    }

    @Override
    public void onShaderBind(SceneNode detector) {
        // Each upload is skipped when its location is -1, so the getter is not called for a
        // uniform the program does not use.
        if (specularColorHandle != -1) {
            Color2 c = getSpecularColor();
            GLES20.glUniform3f(specularColorHandle, c.r, c.g, c.b);
        }
        // muLightDirHandle is inherited and is not looked up in this class.
        if (muLightDirHandle != -1) {
            Vector3 lightDir = getLightDir();
            GLES20.glUniform3f(muLightDirHandle, lightDir.x, lightDir.y, lightDir.z);
        }

        if (textureStrengthHandle != -1) {
            GLES20.glUniform1f(textureStrengthHandle, getTextureStrength());
        }
    }

    /**
     * Subclasses may override this to change how much cube map shows through, following the
     * formula on DEFAULT_STRENGTH.
     */
    public float getTextureStrength() {
        return DEFAULT_STRENGTH;
    }

    @Override
    public void onShaderCreated() {
        // Must run after the program is linked, because the locations are looked up by name on id.
        specularColorHandle = GLES20.glGetUniformLocation(id, "u_specularColor");
        textureStrengthHandle = GLES20.glGetUniformLocation(id, "u_textureStrength");
    }

    /**
     * Called on every bind. The shader normalises the vector, so its length does not matter.
     */
    public abstract Vector3 getLightDir();

    public abstract Color2 getSpecularColor();

}
