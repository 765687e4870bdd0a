package com.zendetor.engine.core;

/**
 * 触摸事件监听器<br>
 */
public abstract class TouchListener {
    /**
     * Callbacks take no arguments, so no event coordinates are passed here.
     */
    public abstract void onTouchDown();

    public abstract void onTouchUp();

    public abstract void onTouchMove();

    public abstract void onTouchCancel();
}
