/*
 * Forwards engine lifecycle and frame events to one optional listener, dropping each call while
 * none is set. Within a frame, beginFrame, flush and endFrame map onto onStart, a "flush" event
 * and onStop, in that order.
 */
package com.cmcm.gl.engine.c3dengine;

public class EngineProxy {
    private EngineEventListener listener;

    public void onPause() {
        if (listener != null) {
            listener.onPause();
        }
    }

    public void onResume() {
        if (listener != null) {
            listener.onResume();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns forwarding off.
     */
    public void setListener(EngineEventListener listener) {
        this.listener = listener;
    }

    public void onEvent(String key, int p1, int p2, int p3) {
        if (listener != null) {
            listener.onEvent(key, p1, p2, p3);
        }
    }

    public void onStop() {
        if (listener != null) {
            listener.onStop();
        }
    }

    public void onStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    /** A frame starts. */
    public void beginFrame() {
        onStart();
    }

    /** The frame's queued events are done; the scene is drawn next. */
    public void flush() {
        // The first integer carries GLEngineBase's current frame count; the other two are always
        // 0.
        onEvent("flush", GLEngineBase.getFrameCount(), 0, 0);
    }

    /** The frame is drawn. */
    public void endFrame() {
        onStop();
    }
}
