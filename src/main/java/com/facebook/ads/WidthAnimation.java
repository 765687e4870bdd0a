/*
 * On each frame, sets the width of the view reached through the owner, and its ˆᐧ child's width
 * offset by endValue, then requests layout for both.
 */
package com.facebook.ads;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class WidthAnimation extends Animation
{

    final u1427u2be owner;

    WidthAnimation( u1427u2be parent )
    {
        owner = parent;
    }

    // Interpolates the width from the start value to the end value.
    protected void applyTransformation( float f, Transformation transformation )
    {
        // With start 100, end 300 and f = 0.5, the width is 100 + 200 × 0.5 = 200.
        int i = (int)((float)owner.ˈˈ.startValue + (float)(owner.ˈˈ.endValue - owner.ˈˈ.startValue) * f);
        owner.ˈˈ.owner.getLayoutParams().width = i;
        owner.ˈˈ.owner.requestLayout();
        owner.ˈˈ.owner.ˆᐧ.getLayoutParams().width = i - owner.ˈˈ.endValue;
        owner.ˈˈ.owner.ˆᐧ.requestLayout();
    }

    /**
     * Returning true tells the framework that this animation changes the view's bounds.
     */
    public boolean willChangeBounds()
    {
        return true;
    }
}
