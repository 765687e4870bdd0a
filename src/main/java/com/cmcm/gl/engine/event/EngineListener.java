package com.cmcm.gl.engine.event;

/**
 * A party a texture unit can be attached to.
 */
public interface EngineListener {
}
