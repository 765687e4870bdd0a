package com.zendetor.emitter;

import com.zendetor.engine.core.TouchListener;

/**
 * Routes touch move, down and up to the outer widget's rectangle. onTouchDown is the touch-down
 * event.
 */
class TouchForwarder extends TouchListener {
    final WipeWaterWidget outer;

    TouchForwarder(WipeWaterWidget wipeWaterWidget) {
        this.outer = wipeWaterWidget;
    }

    @Override
    public void onTouchMove(float x, float y) {
        this.outer.rectangle.touchMove(x, y);
    }

    @Override
    public void onTouchDown(float x, float y) {
        this.outer.rectangle.touchDown(x, y);
    }

    @Override
    public void onTouchUp(float x, float y) {
        this.outer.rectangle.touchUp();
    }
}
