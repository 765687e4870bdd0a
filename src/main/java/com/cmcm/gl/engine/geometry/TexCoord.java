/*
 * Holds a mutable u, v texture coordinate pair.
 */
package com.cmcm.gl.engine.geometry;

/**
 * A texture coordinate.
 */
public class TexCoord {
    public float u;
    public float v;

    public void set(float u, float v) {
        this.u = u;
        this.v = v;
    }
}
