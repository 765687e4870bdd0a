/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the part of the full-screen
 * ad activity that activates its web view.
 */
package com.facebook.ads;

class ufe73u2c8 {

    final AudienceNetworkActivity ˈˈ;

    ufe73u2c8(AudienceNetworkActivity activity) {
        ˈˈ = activity;
    }
}
