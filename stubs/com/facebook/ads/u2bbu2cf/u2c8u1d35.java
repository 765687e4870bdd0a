/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): an ad's format.
 */
package com.facebook.ads.u2bbu2cf;

public enum u2c8u1d35 {
    REWARDED_VIDEO
}
