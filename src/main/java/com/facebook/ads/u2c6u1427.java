/*
 * Animation that grows or shrinks a container's width linearly from a start value to an end value
 * on each frame, and sets the width of the container's ˆᐧ child to the amount gained beyond the
 * start width.
 */
package com.facebook.ads;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class u2c6u1427 extends Animation {

    final u640u1d62 ـᵢ;
    final int ˈˈ;
    final int ʻˏ;

    u2c6u1427(u640u1d62 container, int startWidth, int endWidth) {
        this.ـᵢ = container;
        this.ˈˈ = startWidth;
        this.ʻˏ = endWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation truncated to int: going from 100 to 300, time 0.5 gives 200, so the
        // child gets 100.
        int width = (int) (ˈˈ + (ʻˏ - ˈˈ) * interpolatedTime);
        ـᵢ.getLayoutParams().width = width;
        ـᵢ.requestLayout();
        ـᵢ.ˆᐧ.getLayoutParams().width = width - ˈˈ;
        ـᵢ.ˆᐧ.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
