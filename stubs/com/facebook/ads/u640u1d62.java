/*
 * Stand-in for the Audience Network SDK's AdChoicesView (the SDK is not here): a plain row holding
 * the part that its width animation resizes.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class u640u1d62 extends LinearLayout {

    /** Resized with the width. */
    View ˆᐧ;
    /** A delayed collapse animation is pending. */
    boolean ﹳᵔ;

    public u640u1d62(Context context, u2bcu5d9 nativeAd, boolean expandable) {
        super(context);
        ˆᐧ = new View(context);
        addView(ˆᐧ);
    }
}
