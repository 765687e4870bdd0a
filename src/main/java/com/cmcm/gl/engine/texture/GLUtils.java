package com.cmcm.gl.engine.texture;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.cmcm.gl.engine.resource.Texture;

/**
 * Texture uploads on the current GL context.
 */
public class GLUtils {
    public static Texture loadTexture(Bitmap bitmap) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        Texture texture = new Texture(ids[0]);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        android.opengl.GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        texture.setSize(bitmap.getWidth(), bitmap.getHeight());
        return texture;
    }

    public static void updateTexture(Texture texture, Bitmap bitmap) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.getId());
        android.opengl.GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        texture.setSize(bitmap.getWidth(), bitmap.getHeight());
    }

    public static void deleteTexture(Texture texture) {
        if (texture.isLoaded()) {
            GLES20.glDeleteTextures(1, new int[] {texture.getId()}, 0);
            texture.setId(0);
        }
    }
}
