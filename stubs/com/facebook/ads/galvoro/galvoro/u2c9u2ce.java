/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the mediation networks.
 */
package com.facebook.ads.galvoro.galvoro;

public enum u2c9u2ce {
    INMOBI,
    YAHOO
}
