/*
 * Makes the ResultAdView's container visible and slides it up into place over 300 ms, starting one
 * view-height below.
 */
package com.telbenex.launcher.theme.base.view;

import android.animation.ObjectAnimator;
import android.view.View;

class SlideInTask implements Runnable{

    final ResultAdView view;

    SlideInTask(ResultAdView view){
        this.view = view;
    }

    @Override
    public void run() {
        view.container.setVisibility(View.VISIBLE);
        // The height is read when the task runs; before layout it is 0, and the container appears
        // with no slide.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view.container, "translationY", view.getHeight(), 0);
        animator.setDuration(300);
        animator.start();
    }
}
