package com.zendetor.emitter;

/**
 * Called by a group after it draws itself and before its children.
 */
public interface RippleWaterListener {
    void prepareFrame();
}
