/*
 * Loads the stored ﹳˈ string as a javascript: URL through ᴵʻ, or only logs a warning when ᴵʻ.ˆᐧ()
 * returns true.
 */
package com.facebook.ads;

import android.util.Log;

class u1d35u2bb implements Runnable {

    final ufe73u2c8 ˈˈ;

    u1d35u2bb(ufe73u2c8 parent) {
        ˈˈ = parent;
    }

    @Override
    public void run() {
        if (!ˈˈ.ˈˈ.ᴵʻ.ˆᐧ()) {
            ˈˈ.ˈˈ.ᴵʻ.loadUrl("javascript:" + ˈˈ.ˈˈ.ﹳˈ);
        }
        else {
            Log.w(AudienceNetworkActivity.ˈᴵ, "Webview already destroyed, cannot activate");
        }
    }
}
