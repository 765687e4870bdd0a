package com.cmcm.gl.engine.c3dengine;

import com.cmcm.gl.engine.scene.Scene;

/**
 * The renderer of the current engine, reached through GLEngineBase.getCurrentRenderer().
 */
public interface EngineRenderer {
    Scene getScene();
}
