/*
 * Gives the app's cache directory and builds an endless spinning rotation.
 */
package com.telbenex.base.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import java.io.File;

public class AnimationUtil {

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /** An endless turn about the view's centre, one full turn per duration. */
    public static RotateAnimation createRotateAnimation(long duration) {
        // The pivot is at half the view's own width and height, so it spins in place.
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setRepeatCount(Animation.INFINITE);
        // A linear interpolator keeps the speed even, so there is no pause where one turn joins
        // the next.
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }
}
