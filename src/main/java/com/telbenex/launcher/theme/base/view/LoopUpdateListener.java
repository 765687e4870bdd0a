package com.telbenex.launcher.theme.base.view;

import android.animation.ValueAnimator;

class LoopUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final KProgressBar owner;

    LoopUpdateListener(KProgressBar owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.progressBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
