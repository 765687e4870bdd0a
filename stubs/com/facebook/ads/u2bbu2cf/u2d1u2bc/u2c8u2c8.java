/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): an ad's type.
 */
package com.facebook.ads.u2bbu2cf.u2d1u2bc;

public enum u2c8u2c8 {
    REWARDED_VIDEO,
    NATIVE
}
