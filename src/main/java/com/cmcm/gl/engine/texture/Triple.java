/*
 * A mutable holder of three public ints with no behaviour of its own.
 */
package com.cmcm.gl.engine.texture;

public class Triple {
    public int first;
    public int second;
    public int third;
}
