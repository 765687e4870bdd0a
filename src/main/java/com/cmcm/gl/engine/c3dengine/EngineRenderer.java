package com.cmcm.gl.engine.c3dengine;

/**
 * The renderer of the current engine, reached through GLEngineBase.getCurrentRenderer().
 */
public interface EngineRenderer {
}
