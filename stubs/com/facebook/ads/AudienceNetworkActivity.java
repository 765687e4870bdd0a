/*
 * Stand-in for the Audience Network SDK's full-screen ad activity (the SDK is not here); it shows
 * nothing and tells nobody of the events its parts send it.
 */
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AudienceNetworkActivity extends Activity {

    /** The ad's web view. */
    static class AdWebView extends WebView {
        boolean mDestroyed;

        AdWebView(Context context) {
            super(context);
        }

        /** Whether it is destroyed. */
        boolean ˆᐧ() {
            return mDestroyed;
        }
    }

    static final String ˈᴵ = AudienceNetworkActivity.class.getSimpleName();

    ViewGroup ʻᴵ;
    View ˏᵢ;
    AdWebView ᴵʻ;
    /** Script run when the ad is activated. */
    String ﹳˈ;

    /** Sends an event to the ad's listener. */
    static void access$4600(AudienceNetworkActivity activity, String event) {
    }

    static void access$4700(AudienceNetworkActivity activity, String event, com.facebook.ads.u2bbu2cf.u2071uff9e.u2c9u1d35 data) {
    }
}
