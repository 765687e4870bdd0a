package com.zendetor.engine.core;

/**
 * 触摸事件监听器<br>
 */
public abstract class TouchListener {
    /** A disabled listener gets no events. */
    public boolean enabled = true;

    /**
     * Coordinates are view pixels of the touch.
     */
    public void onTouchDown(float x, float y) {
    }

    public void onTouchUp(float x, float y) {
    }

    public void onTouchMove(float x, float y) {
    }

    public void onTouchCancel() {
    }
}
