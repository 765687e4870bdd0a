/*
 * A single-method listener whose onReady takes no arguments.
 */
package com.cmcm.gl.engine.texture;

public interface Callback {
    public abstract void onReady();
}
