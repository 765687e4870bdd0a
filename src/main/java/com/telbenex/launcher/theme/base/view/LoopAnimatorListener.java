package com.telbenex.launcher.theme.base.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Releases the loop animator when it ends, so reported progress above 80 can animate.
 */
class LoopAnimatorListener extends AnimatorListenerAdapter {
    final KProgressBar owner;

    LoopAnimatorListener(KProgressBar owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.loopAnimator == animation) {
            owner.loopAnimator = null;
        }
    }
}
