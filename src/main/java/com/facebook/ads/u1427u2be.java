/*
 * Starts a 300 ms width animation on the listener's owner, but only while the owner's ﹳᵔ flag is
 * set.
 */
package com.facebook.ads;

import android.view.animation.Animation;

class u1427u2be implements Runnable {

    final DelayedAnimationListener ˈˈ;

    u1427u2be(DelayedAnimationListener parent) {
        ˈˈ = parent;
    }

    // Starts the animation only if it is still pending.
    @Override
    public void run() {
        if (ˈˈ.owner.ﹳᵔ) {
            // Clearing the flag first makes repeated runs do nothing until ﹳᵔ is set again.
            ˈˈ.owner.ﹳᵔ = false;
            Animation animation = new WidthAnimation(this);
            animation.setDuration(300L);
            animation.setFillAfter(true);
            ˈˈ.owner.startAnimation(animation);
        }
    }
}
