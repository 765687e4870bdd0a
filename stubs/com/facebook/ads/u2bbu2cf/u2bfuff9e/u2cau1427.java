/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the full-screen ad's
 * listener.
 */
package com.facebook.ads.u2bbu2cf.u2bfuff9e;

import android.view.View;

public interface u2cau1427 {

    /** Shows this view. */
    void ˈˈ(View view);

    /** Sends this event. */
    void ˈˈ(String event);

    void ˈˈ(String event, com.facebook.ads.u2bbu2cf.u2071uff9e.u2c9u1d35 data);
}
