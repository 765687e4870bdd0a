/*
 * Mutable 3D vector whose components change in place: set, scale and reset overwrite them, and
 * rotateX/Y/Z turn the vector about one axis by an angle in radians.
 */
package com.cmcm.gl.engine.math;

/**
 * A mutable 3D vector (position, rotation in degrees, scale, uv corner).
 */
public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        set(x, y, z);
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void set(Vector3 v) {
        set(v.x, v.y, v.z);
    }

    public void copyFrom(Vector3 v) {
        set(v.x, v.y, v.z);
    }

    public void setScale(float x, float y, float z) {
        set(x, y, z);
    }

    public void reset() {
        set(0, 0, 0);
    }

    public void multiply(float f) {
        x *= f;
        y *= f;
        z *= f;
    }

    /**
     * Exact float equality, so values that differ only by rounding count as different.
     */
    public boolean isSameAs(Vector3 v) {
        return x == v.x && y == v.y && z == v.z;
    }

    /** Rotates about the x axis by an angle in radians. */
    public void rotateX(float angle) {
        float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
        // The new y goes to a temporary because the z update below still needs the old y.
        float ny = y * c - z * s;
        z = y * s + z * c;
        y = ny;
    }

    public void rotateY(float angle) {
        float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
        float nx = x * c + z * s;
        z = -x * s + z * c;
        x = nx;
    }

    /**
     * Example: rotating (1,0,0) by π/2 gives c=0 and s=1, so x becomes 0 and y becomes 1, which is
     * (0,1,0).
     */
    public void rotateZ(float angle) {
        float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
        float nx = x * c - y * s;
        y = x * s + y * c;
        x = nx;
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
