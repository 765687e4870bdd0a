package com.cmcm.gl.engine.types.buffers;

/**
 * Texture coordinates, two floats per vertex.
 */
public class UvBuffer extends VertexBuffer {

    public UvBuffer(int capacity) {
        super(capacity, 2);
    }

    public void set(int i, float u, float v) {
        put(i, 0, u);
        put(i, 1, v);
    }

    /** Sets the v coordinate of vertex i. */
    public void set(int i, float v) {
        put(i, 1, v);
    }

    /** The v coordinate of vertex i. */
    public float get(int i) {
        return get(i, 1);
    }
}
