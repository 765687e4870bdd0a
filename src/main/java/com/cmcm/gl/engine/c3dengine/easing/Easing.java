package com.cmcm.gl.engine.c3dengine.easing;

/**
 * Maps animation progress 0..1 to eased progress.
 */
public interface Easing {
    float ease(float t);
}
