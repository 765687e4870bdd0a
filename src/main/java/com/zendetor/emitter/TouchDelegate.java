/*
 * Sends each touch event, whether down, move or up, to the RippleWaterWidget's triggerWater with
 * the same coordinates, so all three phases are treated alike.
 */
package com.zendetor.emitter;

import com.zendetor.engine.core.TouchListener;

class TouchDelegate extends TouchListener {
    final RippleWaterWidget delegate;

    TouchDelegate(RippleWaterWidget delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onTouchMove(float x, float y) {
        delegate.triggerWater(x, y);
    }

    @Override
    public void onTouchDown(float x, float y) {
        delegate.triggerWater(x, y);
    }

    @Override
    public void onTouchUp(float x, float y) {
        delegate.triggerWater(x, y);
    }
}
