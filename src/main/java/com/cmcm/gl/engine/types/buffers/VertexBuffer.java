package com.cmcm.gl.engine.types.buffers;

import com.cmcm.gl.engine.math.Vector3;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Fixed-capacity float data per vertex (3 components for points and normals), kept in an array
 * and copied to a direct buffer for GL. Every write marks the buffer dirty until it is uploaded.
 */
public class VertexBuffer {
    protected final int components;
    protected final float[] array;
    protected final FloatBuffer buffer;
    protected int size;
    private boolean dirty = true;

    public VertexBuffer(int capacity) {
        this(capacity, 3);
    }

    protected VertexBuffer(int capacity, int components) {
        this.components = components;
        array = new float[capacity * components];
        buffer = ByteBuffer.allocateDirect(array.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public int size() {
        return size;
    }

    public int capacity() {
        return array.length / components;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /** The backing array; write into it, then call update(). */
    public float[] getArray() {
        return array;
    }

    /** Rewinds the GL buffer; the data stays. */
    public void clear() {
        buffer.clear();
    }

    /** Copies the array into the GL buffer. */
    public void update() {
        buffer.position(0);
        buffer.put(array, 0, array.length);
        buffer.position(0);
        dirty = true;
    }

    public FloatBuffer getBuffer() {
        return buffer;
    }

    protected void put(int i, int c, float v) {
        array[i * components + c] = v;
        buffer.put(i * components + c, v);
        dirty = true;
        if (i >= size) {
            size = i + 1;
        }
    }

    public float get(int i, int c) {
        return array[i * components + c];
    }

    public void add(float x, float y, float z) {
        set(size, x, y, z);
    }

    /** Writes the vector at index i (the index grows the size when past the end). */
    public void add(int i, Vector3 v) {
        set(i, v.x, v.y, v.z);
    }

    public void set(int i, Vector3 v) {
        set(i, v.x, v.y, v.z);
    }

    public void set(int i, float x, float y, float z) {
        put(i, 0, x);
        put(i, 1, y);
        put(i, 2, z);
    }

    public void setX(int i, float v) {
        put(i, 0, v);
    }

    public void setY(int i, float v) {
        put(i, 1, v);
    }

    public void setZ(int i, float v) {
        put(i, 2, v);
    }

    public float getX(int i) {
        return get(i, 0);
    }

    public float getY(int i) {
        return get(i, 1);
    }

    public float getZ(int i) {
        return get(i, 2);
    }
}
