/*
 * Callbacks EngineProxy forwards for pause, resume, frame start, frame stop and events.
 */
package com.cmcm.gl.engine.c3dengine;

public interface EngineEventListener {

    public void onPause();

    public void onResume();

    public void onEvent(String key, int p1, int p2, int p3);

    public void onStop();

    void onStart();

}
