/*
 * Gives every effect a LinearInterpolator by default. setInterpolator ignores null, so the earlier
 * interpolator stays in use.
 */
package com.app.client.core.photo.slideshow.crossfade.effects;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class EffectBase implements Effect {

    protected Interpolator interpolator = new LinearInterpolator();
    @Override
    public void setInterpolator(Interpolator interpolator2) {
        if (interpolator2 != null)
            interpolator = interpolator2;
    }

}
