/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the Google native-ad
 * adapter, as the loaded-ad callback fills it.
 */
package com.facebook.ads.galvoro.galvoro;

import android.net.Uri;

abstract class ufe76u5d9 {

    /** Told when the ad has loaded. */
    interface Listener {
        void ˈˈ(ufe76u5d9 adapter);
    }

    com.google.android.gms.ads.galvoro.ufe76u2cb ـᵢ;
    boolean ᐧʾ;
    String ﹶˋ;
    String ˊᐧ;
    String ʿˑ;
    String ˑʼ;
    Uri ⁱﾞ;
    Uri ﹶי;
    Listener ﹳᵔ;

    abstract u2c9u2ce ـˊ();
}
