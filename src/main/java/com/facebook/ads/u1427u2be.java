package com.facebook.ads;

import android.view.animation.Animation;

class u1427u2be implements Runnable {

    final u2bcu2ce ˈˈ;

    u1427u2be(u2bcu2ce parent) {
        ˈˈ = parent;
    }

    // Starts the animation only if it is still pending.
    @Override
    public void run() {
        if (ˈˈ.ـᵢ.ﹳᵔ) {
            // Cleared before starting, so a repeated run does nothing instead of restarting the
            // animation.
            ˈˈ.ـᵢ.ﹳᵔ = false;
            Animation animation = new u2071uff9e(this);
            animation.setDuration(300L);
            animation.setFillAfter(true);
            ˈˈ.ـᵢ.startAnimation(animation);
        }
    }
}
