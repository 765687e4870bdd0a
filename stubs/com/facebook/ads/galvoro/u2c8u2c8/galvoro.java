/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the factory of ad actions
 * for "fbad://" links. It knows no action, so no link counts as a click and none gives an action to
 * run.
 */
package com.facebook.ads.galvoro.u2c8u2c8;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class galvoro {

    /** Whether the link's authority names an action. */
    public static boolean ˈˈ(String authority) {
        return false;
    }

    /** The action for the link, or null. */
    public static com.facebook.ads.galvoro.galvoro.u2c8u2c8 ˈˈ(Context context, String token, Uri uri, Map extra) {
        return null;
    }
}
