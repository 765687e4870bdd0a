/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the debug log.
 */
package com.facebook.ads.browseicons;

import android.content.Context;
import android.util.Log;

public class u2bcu5d9 {

    public static void ˈˈ(Context context, String message) {
        Log.d("AudienceNetwork", message);
    }
}
