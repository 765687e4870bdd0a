/*
 * Stand-in for the Flurry SDK (not here): initialising does nothing.
 */
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String apiKey) {
    }
}
