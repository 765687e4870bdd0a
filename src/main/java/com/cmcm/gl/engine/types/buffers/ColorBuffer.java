package com.cmcm.gl.engine.types.buffers;

/**
 * Vertex colours, four floats (r, g, b, a) per vertex.
 */
public class ColorBuffer extends VertexBuffer {
    private boolean enabled = true;

    public ColorBuffer(int capacity) {
        super(capacity, 4);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void put(float r, float g, float b, float a) {
        set(size, r, g, b, a);
    }

    public void set(int i, float r, float g, float b, float a) {
        put(i, 0, r);
        put(i, 1, g);
        put(i, 2, b);
        put(i, 3, a);
    }

    /** Copies pending array data to the GL buffer. */
    public void flush() {
        update();
    }
}
