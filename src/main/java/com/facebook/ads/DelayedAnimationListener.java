/*
 * Holds start and end values for an animation of the parent view. When an animation ends, it posts
 * a runnable built from itself to run 3000 ms later.
 */
package com.facebook.ads;

import android.os.Handler;
import android.view.animation.Animation;

class DelayedAnimationListener
    implements Animation.AnimationListener
{

    final u640u1d62 owner;
    final int startValue;
    final int endValue;

    DelayedAnimationListener( u640u1d62 view, int i, int j )
    {
        owner = view;
        startValue = i;
        endValue = j;
    }

    /**
     * new Handler() binds to the calling thread's Looper.
     */
    public void onAnimationEnd( Animation animation )
    {
        (new Handler()).postDelayed( new u1427u2be(DelayedAnimationListener.this), 3000L);
    }

    public void onAnimationRepeat( Animation animation )
    {
    }

    public void onAnimationStart( Animation animation )
    {
    }


}
