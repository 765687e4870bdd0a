/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): an ad's template.
 */
package com.facebook.ads.u2bbu2cf;

public enum u2c9u1d35 {
    ADS
}
