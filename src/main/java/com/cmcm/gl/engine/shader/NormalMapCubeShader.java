/*
 * Builds a GLSL ES program that bends each mesh normal by a normal-map texel, then uses the bent
 * normal for both diffuse lighting and a cube-map reflection. The constructor supplies the vertex
 * and fragment source to CustomShader. onShaderCreated finds the u_textureStrength location, and
 * onShaderBind uploads getTextureStrength() each time the shader is bound. Of the program's own
 * uniforms, this class looks up and uploads only u_textureStrength.
 */
package com.cmcm.gl.engine.shader;

import android.opengl.GLES20;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.shader.custom.CustomShader;

public abstract class NormalMapCubeShader extends CustomShader {
    /**
     * Same meaning as in the cube blend: with alpha 1 the cube weight is min(1, 1.5 - 1) = 0.5.
     */
    public static final float DEFAULT_STRENGTH = 1.5f;
    private int textureStrengthHandle;

    public NormalMapCubeShader() {
        // Passes the untransformed object-space normal in normalVarying, because the fragment
        // stage perturbs it in spherical angles before moving it into eye space.
        setVertexShader("attribute vec4 a_position;\n" +
                "attribute vec3 a_normal;\n" +
                "attribute vec2 a_texCoord;\n" +
                "\n" +
                "uniform mat4 MATRIX_MVP;\n" +
                "uniform mat4 MATRIX_MV;\n" +
                "uniform mediump mat4 MATRIX_IT_MV;\n" +
                "\n" +
                "varying vec3 eyespaceNormal;\n" +
                "varying vec3 normalVarying;\n" +
                "varying vec2 textureCoordinate;\n" +
                "varying vec4 eyespacePosition;\n" +
                "\n" +
                "\n" +
                "void main(void)\n" +
                "{\n" +
                "\n" +
                "    normalVarying = a_normal;\n" +
                "    textureCoordinate = a_texCoord;\n" +
                "    eyespaceNormal = (MATRIX_IT_MV * vec4(a_normal,0.0)).xyz;\n" +
                "\n" +
                "    eyespacePosition = MATRIX_MV * a_position;\n" +
                "    gl_Position = MATRIX_MVP * a_position;\n" +
                "\n" +
                "}");

        // The normal is split into the angles theta = acos(y) and phi = atan(z, x). The map's red
        // and green channels minus 0.5 shift those angles by up to ±0.5 radians, so a neutral 0.5,
        // 0.5 texel leaves the normal unchanged. The vector is rebuilt from the shifted angles and
        // transformed by MATRIX_IT_MV. The output is only the diffuse factor times the
        // texture/cube blend, with alpha fixed at 1.
        setFragmentShader("precision mediump float;      \n" +
                "varying highp vec3 eyespaceNormal;\n" +
                "varying highp vec3 normalVarying;\n" +
                "varying mediump vec2 textureCoordinate;\n" +
                "varying highp vec4 eyespacePosition;\n" +
                "\n" +
                "uniform mediump mat4 MATRIX_IT_MV;\n" +
                "uniform highp vec4 u_specularColor; //materialSpecularColor\n" +
                "uniform highp float u_specularExponent; //materialSpecularExponent\n" +
                "uniform highp vec3 u_lightDir;\n" +
                "\n" +
                "uniform samplerCube textureCubemap0;\n" +
                "uniform sampler2D textureNormal0;\n" +
                "uniform sampler2D texture0;\n" +
                "uniform float u_textureStrength;\n" +
                "\n" +
                "\n" +
                "void main(void)\n" +
                "{\n" +
                "\n" +
                "    mediump vec2 repetitions = vec2(1.0, 1.0);\n" +
                "    mediump vec3 u_specularColor = u_specularColor.xyz;\n" +
                "\n" +
                "    highp float theta = acos(normalVarying.y);\n" +
                "    highp float phi = atan(normalVarying.z, normalVarying.x);\n" +
                "\n" +
                "    highp vec2 deltaNormal = (texture2D(textureNormal0, textureCoordinate * repetitions).xy - 0.5);\n" +
                "    theta = theta + deltaNormal.y;\n" +
                "    phi = phi - deltaNormal.x;\n" +
                "\n" +
                "    highp vec3 normal = vec3(cos(phi) * sin(theta), cos(theta), sin(phi) * sin(theta));\n" +
                "    normal = normalize((MATRIX_IT_MV * vec4(normal,0.0)).xyz);\n" +
                "\n" +
                "    //normal = normalize(eyespaceNormal);\n" +
                "\n" +
                "    mediump vec3 lightDirection = normalize(u_lightDir);\n" +
                "    highp vec3 viewDirection = vec3(0.0, 0.0, 1.0);\n" +
                "    highp vec3 halfPlane = normalize(lightDirection + viewDirection);\n" +
                "\n" +
                "    highp float diffuseFactor = max(0.0, dot(normal, lightDirection));\n" +
                "    highp float specularFactor = max(0.0, dot(normal, halfPlane));\n" +
                "\n" +
                "    highp vec3 reflection = eyespacePosition.xyz - 2.0 * dot(eyespacePosition.xyz, normal) * normal;\n" +
                "\n" +
                "    vec4 textureColor = texture2D(texture0, textureCoordinate);\n" +
                "    vec4 cubeColor = textureCube(textureCubemap0, reflection);\n" +
                "    //cubeColor = vec4(0.1,0.1,0.1,1.0);\n" +
                "    vec3 materialDiffuseColor = (vec4((textureColor.rgb * textureColor.a) + (cubeColor.rgb*(min(1.0,u_textureStrength-textureColor.a))),1.0)).xyz;\n" +
                "\n" +
                "    //highp vec3 materialDiffuseColor = textureCube(textureCubemap0, reflection).xyz;\n" +
                "\n" +
                "    highp vec3 color = diffuseFactor * materialDiffuseColor ;\n" +
                "\n" +
                "    gl_FragColor = vec4(color, 1);\n" +
                "\n" +
                "}");
    }


    @Override
    public void onShaderBind(SceneNode detector) {
        // A location of -1 means the linked program lacks the uniform, so nothing is sent.
        if (textureStrengthHandle != -1) {
            GLES20.glUniform1f(textureStrengthHandle, getTextureStrength());
        }
    }

    /**
     * Overridable hook. A higher value lets more cube colour show through opaque texels.
     */
    public float getTextureStrength() {
        return DEFAULT_STRENGTH;
    }

    @Override
    public void onShaderCreated() {
        // Must follow linking, since the location is resolved against the program id.
        textureStrengthHandle = GLES20.glGetUniformLocation(id, "u_textureStrength");
    }
}
