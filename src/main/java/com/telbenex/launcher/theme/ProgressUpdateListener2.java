/*
 * On every animation frame, copies the animated float into the view's progress, picks the status
 * line and requests a redraw.
 */
package com.telbenex.launcher.theme;

import android.animation.ValueAnimator;

import com.telbenex.launcher.cmbase.utils.RegionUtils;

class ProgressUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {

    final ThemeLoadingView owner;

    ProgressUpdateListener2(ThemeLoadingView themeLoadingView) {
        owner = themeLoadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        owner.progress = Float
                .parseFloat(valueAnimator.getAnimatedValue().toString());
        // The Europe text appears only in a Europe region while agreement is missing; every other
        // case shows the default text.
        if (!owner.agreedToEuropeUnion
                && RegionUtils.isEuropeRegion(owner.getContext())) {
            owner.statusText = owner.europeText;
        } else {
            owner.statusText = owner.defaultText;
        }
        owner.invalidate();
    }
}
