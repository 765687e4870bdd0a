/*
 * Runs an action when an animation ends; Animator also calls onAnimationEnd after cancel, so the
 * action runs then as well.
 */
package com.telbenex.launcher.theme.base.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimateEndListener extends AnimatorListenerAdapter {
    final KProgressBar owner;
    final Runnable endAction;

    AnimateEndListener(KProgressBar owner, Runnable endAction) {
        this.owner = owner;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        endAction.run();
    }
}
