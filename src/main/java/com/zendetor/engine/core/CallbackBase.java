package com.zendetor.engine.core;

/**
 * Launcher host events for a scene object; each defaults to doing nothing.
 */
public abstract class CallbackBase {
    public void notifyEffectStart() {
    }

    public void notifyEffectEnd() {
    }

    public void notifyDragStart() {
    }

    public void notifyDragEnd() {
    }
}
