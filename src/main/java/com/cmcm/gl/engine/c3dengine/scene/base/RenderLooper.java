package com.cmcm.gl.engine.c3dengine.scene.base;

/**
 * The thread side of a RenderScheduler, which runs its queued work.
 */
public interface RenderLooper {
}
