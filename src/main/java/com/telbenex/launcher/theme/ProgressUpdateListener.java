/*
 * Feeds each animation frame into a ThemeLoadingView by parsing the animated value into its
 * progress, setting its status text to its title text and requesting a redraw.
 */
package com.telbenex.launcher.theme;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ThemeLoadingView host;

    ProgressUpdateListener(ThemeLoadingView host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        host.progress = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
        host.statusText = host.titleText;
        host.invalidate();
    }
}
