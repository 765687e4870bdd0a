/*
 * When the loading view's animation ends, its agreement dialog is made cancelable and shown, but
 * only while the view still needs agreement; otherwise the end is ignored.
 */
package com.telbenex.launcher.theme;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ShowAfterAnimationListener extends AnimatorListenerAdapter {
    final ThemeLoadingView outer;

    ShowAfterAnimationListener(ThemeLoadingView outer) {
        this.outer = outer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (outer.needsAgreement) {
            outer.agreementDialog.setCancelable(true);
            outer.agreementDialog.show();
        }
    }
}
