/*
 * Forwards the end of a ThemeLoadingView animation to that view's completeListener, read when the
 * animation ends; with none set, nothing happens.
 */
package com.telbenex.launcher.theme;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CompleteAnimatorListener extends AnimatorListenerAdapter {
    final ThemeLoadingView owner;

    CompleteAnimatorListener(ThemeLoadingView themeLoadingView) {
        owner = themeLoadingView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.completeListener != null) {
            owner.completeListener.onComplete();
        }
    }

}
