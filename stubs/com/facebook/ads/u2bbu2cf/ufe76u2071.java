/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): an ad controller's error.
 */
package com.facebook.ads.u2bbu2cf;

public class ufe76u2071 {

    private final com.facebook.ads.ufe76u5d9 mError;

    public ufe76u2071(com.facebook.ads.ufe76u5d9 error) {
        mError = error;
    }

    public com.facebook.ads.ufe76u5d9 ʻˏ() {
        return mError;
    }
}
