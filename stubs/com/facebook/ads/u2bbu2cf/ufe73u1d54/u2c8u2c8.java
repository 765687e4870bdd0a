/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): told when the ads manager's
 * ads are loaded.
 */
package com.facebook.ads.u2bbu2cf.ufe73u1d54;

public interface u2c8u2c8 {

    void ˈˈ();
}
