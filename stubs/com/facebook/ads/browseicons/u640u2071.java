/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the event log.
 */
package com.facebook.ads.browseicons;

import android.util.Log;

public class u640u2071 {

    public static void ˈˈ(u640u2ca event) {
        Log.d("AudienceNetwork", "event " + event);
    }
}
