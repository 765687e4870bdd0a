/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the rewarded video ad's
 * listener.
 */
package com.facebook.ads;

public interface ufe76u640 {

    /** The ad failed. */
    void ˈˈ(galvoro_2 ad, ufe76u5d9 error);
}
