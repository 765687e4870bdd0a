/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the banner ad's event
 * listener.
 */
package com.facebook.ads.u2c8u2c8;

import android.view.View;

import com.facebook.ads.u2bbu2cf.u2bbu2cf.u2c6u2c6;
import com.facebook.ads.ufe76u5d9;

public interface u2c8u2c8 {

    void ـᵢ(u2c6u2c6 session);

    /** Clicked. */
    void ʻˏ(u2c6u2c6 session);

    /** Loaded. */
    void ˈˈ(u2c6u2c6 session);

    void ﹳᵔ(u2c6u2c6 session);

    /** Present this view. */
    void ˈˈ(u2c6u2c6 session, View view);

    void ˈˈ(u2c6u2c6 session, ufe76u5d9 error);
}
