/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the listener of an ad
 * controller; each callback does nothing.
 */
package com.facebook.ads.u2bbu2cf;

public abstract class ufe76u2bc {

    /** Impression. */
    public void ʻˏ() {
    }

    /** Click. */
    public void ˈˈ() {
    }

    public void ˈˈ(com.facebook.ads.u2bbu2cf.galvoro.u2c8u2c8 ad) {
    }

    /** Loaded. */
    public void ˈˈ(com.facebook.ads.galvoro.galvoro.u2cfu1d35 data) {
    }

    /** Error. */
    public void ˈˈ(ufe76u2071 error) {
    }
}
