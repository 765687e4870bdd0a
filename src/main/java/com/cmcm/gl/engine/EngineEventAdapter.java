/*
 * Relays each engine lifecycle callback and event to the matching static EngineHelper method,
 * unchanged and with no logic of its own.
 */
package com.cmcm.gl.engine;

import com.cmcm.gl.engine.c3dengine.EngineEventListener;

class EngineEventAdapter implements EngineEventListener {
    final RenderEngine engine;
    EngineEventAdapter(RenderEngine renderEngine) {
        this.engine = renderEngine;
    }

    @Override
    public void onPause() {
        EngineHelper.onEnginePause();
    }

    @Override
    public void onResume() {
        EngineHelper.onEngineResume();
    }

    @Override
    public void onEvent(String eventKey, int intValue, int what, int arg2) {
        EngineHelper.onEngineEvent(eventKey, intValue, what, arg2);
    }

    @Override
    public void onStop() {
        EngineHelper.onEngineStop();
    }

    @Override
    public void onStart() {
        EngineHelper.onEngineStart();
    }
}
