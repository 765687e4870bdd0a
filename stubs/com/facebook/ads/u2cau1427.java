/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the mediation networks of
 * native ads.
 */
package com.facebook.ads;

public enum u2cau1427 {
    INMOBI,
    FLURRY
}
