/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): media view progress
 * listener.
 */
package com.facebook.ads.u2bbu2cf.u2bfuff9e;

public interface u2cfu1427 {

    void ˈˈ(int progress);
}
