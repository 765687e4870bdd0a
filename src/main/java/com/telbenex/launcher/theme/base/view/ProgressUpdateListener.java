/*
 * Copies each animated integer value of the owner's animator into its progress bar, so the bar
 * follows the animation frame by frame.
 */
package com.telbenex.launcher.theme.base.view;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final KProgressBar owner;

    ProgressUpdateListener(KProgressBar owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.progressBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
