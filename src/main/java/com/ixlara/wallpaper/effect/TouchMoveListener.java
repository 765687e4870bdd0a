package com.ixlara.wallpaper.effect;

import com.zendetor.engine.core.TouchListener;

/**
 * Gets each point (view pixels) a touch moves to.
 */
public abstract class TouchMoveListener extends TouchListener {
    public abstract void onOffsetChanged(float x, float y);

    @Override
    public void onTouchMove(float x, float y) {
        onOffsetChanged(x, y);
    }
}
