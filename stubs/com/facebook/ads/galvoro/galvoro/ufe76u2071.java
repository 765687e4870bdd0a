/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the HTML ad adapter, as its
 * web view listener reaches it.
 */
package com.facebook.ads.galvoro.galvoro;

import android.content.Context;

class ufe76u2071 {

    /** The ad's web view. */
    interface Controller {
        void ˈˈ();

        void ʻˏ();
    }

    /** Told when the ad is clicked. */
    interface Listener {
        void ʻˏ(ufe76u2071 adapter);
    }

    static final String ˈˈ = ufe76u2071.class.getSimpleName();

    Controller ـᵢ;
    long ᐧʾ;
    com.facebook.ads.galvoro.u2d1u2bc.u2c8u2c8 ⁱﾞ;
    Listener ﹳᵔ;
    Context ʼˎ;
}
