/*
 * Holds an RGBA colour in four int channels, set directly or unpacked from a packed ARGB int.
 */
package com.cmcm.gl.engine.types;

/**
 * An RGBA colour with 0..255 channels.
 */
public class Color2 {
    public int r;
    public int g;
    public int b;
    public int a;

    public Color2() {
        this(255, 255, 255, 255);
    }

    public Color2(int argb) {
        setColor(argb);
    }

    public Color2(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public void setColor(int argb) {
        // Example: 0x80FF0000 gives a=128, r=255, g=0, b=0.
        a = (argb >>> 24) & 0xff;
        r = (argb >> 16) & 0xff;
        g = (argb >> 8) & 0xff;
        b = argb & 0xff;
    }
}
