// Stand-in for the GL view toolkit's 2D renderer: a rectangle as two triangles in GL buffers
// (4 vertices of x, y, z; 6 indices), uploaded on the GL thread by prepare().
package com.cmcm.gl.engine.mesh.shape;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class QuadMesh {
    private static final short[] INDICES = {0, 1, 2, 2, 1, 3};
    private final float[] vertices = new float[12];
    private final int[] buffers = new int[2];
    private float width;
    private float height;
    private boolean dirty = true;

    public void set(float left, float top, float right, float bottom) {
        float[] v = {left, top, 0, right, top, 0, left, bottom, 0, right, bottom, 0};
        System.arraycopy(v, 0, vertices, 0, 12);
        width = right - left;
        height = bottom - top;
        dirty = true;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void prepare() {
        if (!dirty && buffers[0] != 0) {
            return;
        }
        if (buffers[0] == 0) {
            GLES20.glGenBuffers(2, buffers, 0);
        }
        FloatBuffer vb = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vb.put(vertices).position(0);
        ShortBuffer ib = ByteBuffer.allocateDirect(INDICES.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        ib.put(INDICES).position(0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffers[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertices.length * 4, vb, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, buffers[1]);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, INDICES.length * 2, ib, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        dirty = false;
    }

    public int getVertexBufferId() {
        return buffers[0];
    }

    public int getIndexBufferId() {
        return buffers[1];
    }

    public int getIndexCount() {
        return INDICES.length;
    }
}
