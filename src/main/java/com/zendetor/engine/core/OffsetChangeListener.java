package com.zendetor.engine.core;

/**
 * Subclasses receive every change of the scroll offset as x and y values.
 */
public abstract class OffsetChangeListener {
    /**
     * 当滑动偏移发生改变时触发此方法
     * 
     * @param xOffset x方向offset值
     * @param yOffset y方向offset值
     */
    public abstract void onOffsetChanged(float xOffset, float yOffset);
}
