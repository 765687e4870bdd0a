/*
 * Builds, caches and binds a GLES 2.0 program for drawing nodes. bind compiles and links the
 * program when id is 0. It then copies the MVP and alpha uniform handles into MatrixState, so
 * later draws upload to the current program. Changing a source sets id to 0 and keeps the old name
 * in staleId, and create deletes it on the GL thread. invalidate drops both names without deleting
 * them. Subclasses add behaviour through onShaderCreated and onShaderBind.
 */
package com.cmcm.gl.engine.shader.custom;

import android.opengl.GLES20;
import android.util.Log;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.matrix.MatrixState;

/**
 * A GLES 2.0 program for drawing nodes. The program is built on first bind (on the GL thread);
 * then the standard handles are looked up and onShaderCreated() runs. Attribute and uniform
 * names: a_position, a_texCoord, a_normal, a_color, MATRIX_MVP, MATRIX_MV, MATRIX_IT_MV, u_alpha,
 * u_lightDir, u_hasTexture, u_hasColor, texture0.
 */
public class CustomShader {
    private static final String TAG = "CustomShader";

    public static final String DEFAULT_VERTEX_SHADER = "uniform mat4 MATRIX_MVP;\n"
            + "attribute vec4 a_position;\n"
            + "attribute vec2 a_texCoord;\n"
            + "attribute vec4 a_color;\n"
            + "varying vec2 v_texCoord;\n"
            + "varying vec4 v_color;\n"
            + "void main() {\n"
            + "  gl_Position = MATRIX_MVP * a_position;\n"
            + "  v_texCoord = a_texCoord;\n"
            + "  v_color = a_color;\n"
            + "}";

    /**
     * The whole colour is multiplied by u_alpha, so the RGB channels are scaled too. u_alpha
     * receives alpha/255 from MatrixState.drawWithAlpha.
     */
    public static final String DEFAULT_FRAGMENT_SHADER = "precision mediump float;\n"
            + "uniform sampler2D texture0;\n"
            + "uniform float u_alpha;\n"
            + "uniform float u_hasTexture;\n"
            + "uniform float u_hasColor;\n"
            + "varying vec2 v_texCoord;\n"
            + "varying vec4 v_color;\n"
            + "void main() {\n"
            + "  vec4 c = u_hasTexture > 0.5 ? texture2D(texture0, v_texCoord) : vec4(1.0);\n"
            + "  if (u_hasColor > 0.5) c = c * v_color;\n"
            + "  gl_FragColor = c * u_alpha;\n"
            + "}";

    /**
     * GL program name; 0 means the program is not built yet, and the next bind calls create().
     */
    public int id;
    /**
     * Handles stay -1 until create() runs. GL also returns -1 for names the program lacks, as the
     * default sources do for a_normal, MATRIX_MV, MATRIX_IT_MV and u_lightDir.
     */
    public int muMVPMatrixHandle = -1;
    public int muMVMatrixHandle = -1;
    public int muITMVMatrixHandle = -1;
    public int muLightDirHandle = -1;
    public int muAlphaHandle = -1;
    public int muHasTextureHandle = -1;
    public int muHasColorHandle = -1;
    public int maPositionHandle = -1;
    public int maTexCoordHandle = -1;
    public int maNormalHandle = -1;
    public int maColorHandle = -1;

    private String vertexShader = DEFAULT_VERTEX_SHADER;
    private String fragmentShader = DEFAULT_FRAGMENT_SHADER;
    /**
     * Program name replaced by a source change, deleted at the next create().
     */
    private int staleId;

    public CustomShader() {
    }

    public CustomShader(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public void setVertexShader(String source) {
        vertexShader = source;
        // Only a built program is remembered, so a second source change before a rebuild keeps the
        // first stale name.
        if (id != 0) staleId = id;
        id = 0;
    }

    public void setFragmentShader(String source) {
        fragmentShader = source;
        if (id != 0) staleId = id;
        id = 0;
    }

    /** Called once the program is linked; look up extra handles here. */
    public void onShaderCreated() {
    }

    /** Called after the program is in use and the standard uniforms are set, before drawing. */
    public void onShaderBind(SceneNode node) {
    }

    public void onShaderUnbind() {
    }

    /** Makes the program current for the node (building it on first use). */
    public void bind(SceneNode node) {
        if (id == 0) {
            create();
        }
        GLES20.glUseProgram(id);
        // MatrixState uploads only to handles other than -1, so a program without u_alpha gets no
        // alpha value.
        MatrixState.mvpHandle = muMVPMatrixHandle;
        MatrixState.alphaHandle = muAlphaHandle;
        onShaderBind(node);
    }

    /** Builds the program again, e.g. after the GL context was lost. */
    public void invalidate() {
        // staleId is cleared rather than deleted, so no old name reaches glDeleteProgram in the
        // new context.
        staleId = 0;
        id = 0;
    }

    private void create() {
        // The deletion happens here rather than in the setters because it is a GL call, and bind
        // runs on the GL thread.
        if (staleId != 0) {
            GLES20.glDeleteProgram(staleId);
            staleId = 0;
        }
        int vs = compile(GLES20.GL_VERTEX_SHADER, vertexShader);
        int fs = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        id = GLES20.glCreateProgram();
        GLES20.glAttachShader(id, vs);
        GLES20.glAttachShader(id, fs);
        GLES20.glLinkProgram(id);
        // The attached shaders are only flagged for deletion; GL frees them together with the
        // program.
        GLES20.glDeleteShader(vs);
        GLES20.glDeleteShader(fs);
        int[] status = new int[1];
        GLES20.glGetProgramiv(id, GLES20.GL_LINK_STATUS, status, 0);
        // A failed link is logged, and the handle lookups still run and give -1.
        if (status[0] == 0) {
            Log.e(TAG, "link failed: " + GLES20.glGetProgramInfoLog(id));
        }
        maPositionHandle = GLES20.glGetAttribLocation(id, "a_position");
        maTexCoordHandle = GLES20.glGetAttribLocation(id, "a_texCoord");
        maNormalHandle = GLES20.glGetAttribLocation(id, "a_normal");
        maColorHandle = GLES20.glGetAttribLocation(id, "a_color");
        muMVPMatrixHandle = GLES20.glGetUniformLocation(id, "MATRIX_MVP");
        muMVMatrixHandle = GLES20.glGetUniformLocation(id, "MATRIX_MV");
        muITMVMatrixHandle = GLES20.glGetUniformLocation(id, "MATRIX_IT_MV");
        muLightDirHandle = GLES20.glGetUniformLocation(id, "u_lightDir");
        muAlphaHandle = GLES20.glGetUniformLocation(id, "u_alpha");
        muHasTextureHandle = GLES20.glGetUniformLocation(id, "u_hasTexture");
        muHasColorHandle = GLES20.glGetUniformLocation(id, "u_hasColor");
        onShaderCreated();
    }

    /**
     * A failed compile is logged and the shader name is still returned, so the following link of
     * the program fails.
     */
    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e(TAG, "compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}
