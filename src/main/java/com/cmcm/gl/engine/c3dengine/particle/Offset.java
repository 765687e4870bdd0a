package com.cmcm.gl.engine.c3dengine.particle;

/**
 * An offset of a sprite particle; a relative one is in units of the sprite size.
 */
public class Offset {
    public float x;
    public float y;
    public boolean relative;

    float x(float size) {
        return relative ? x * size : x;
    }

    float y(float size) {
        return relative ? y * size : y;
    }
}
