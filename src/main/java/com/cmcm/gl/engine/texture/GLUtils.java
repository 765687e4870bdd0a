package com.cmcm.gl.engine.texture;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.cmcm.gl.engine.resource.Texture;

import java.util.ArrayList;

/**
 * Texture upload and release on the GL thread. Deletes are queued and run by releasePending()
 * once per frame, so any thread may release a texture.
 */
public class GLUtils {
    private static final ArrayList<Integer> pendingDeletes = new ArrayList<Integer>();

    private static int genTexture(boolean linear, boolean clamp) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        int filter = linear ? GLES20.GL_LINEAR : GLES20.GL_NEAREST;
        int wrap = clamp ? GLES20.GL_CLAMP_TO_EDGE : GLES20.GL_REPEAT;
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, filter);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, filter);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrap);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrap);
        return ids[0];
    }

    /** Creates an empty texture of the given size and format; returns its id. */
    public static int createTexture(int width, int height, int format, boolean nearest, boolean clamp) {
        int id = genTexture(!nearest, clamp);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format,
                GLES20.GL_UNSIGNED_BYTE, null);
        return id;
    }

    /** Creates an empty RGBA texture into the handle. */
    public static void createTexture(int width, int height, Texture texture) {
        texture.setId(createTexture(width, height, GLES20.GL_RGBA, false, true));
        texture.setSize(width, height);
    }

    public static Texture loadTexture(Bitmap bitmap) {
        Texture texture = new Texture(0);
        uploadBitmap(texture, bitmap, false);
        return texture;
    }

    public static void updateTexture(Texture texture, Bitmap bitmap) {
        uploadBitmap(texture, bitmap, false);
    }

    public static void uploadBitmap(Texture texture, Bitmap bitmap) {
        uploadBitmap(texture, bitmap, false);
    }

    /** Uploads the bitmap into the handle, creating the GL texture on first use. */
    public static void uploadBitmap(Texture texture, Bitmap bitmap, boolean recycle) {
        if (texture.getId() == 0) {
            texture.setId(genTexture(true, true));
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.getId());
        }
        android.opengl.GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        texture.setSize(bitmap.getWidth(), bitmap.getHeight());
        if (recycle) {
            bitmap.recycle();
        }
    }

    /** Draws the bitmap into part of an existing texture. */
    public static void uploadBitmap(int id, Bitmap bitmap, int x, int y) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
        android.opengl.GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, x, y, bitmap);
    }

    /** Queues the texture's GL name for deletion and marks the handle empty. */
    public static void deleteTexture(Texture texture) {
        if (texture.getId() != 0) {
            synchronized (pendingDeletes) {
                pendingDeletes.add(texture.getId());
            }
            texture.setId(0);
        }
    }

    public static void releasePending() {
        synchronized (pendingDeletes) {
            int n = pendingDeletes.size();
            if (n == 0) {
                return;
            }
            int[] ids = new int[n];
            for (int i = 0; i < n; i++) {
                ids[i] = pendingDeletes.get(i);
            }
            pendingDeletes.clear();
            GLES20.glDeleteTextures(n, ids, 0);
        }
    }
}
