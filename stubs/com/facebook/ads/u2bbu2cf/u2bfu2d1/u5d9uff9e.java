/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): a step of an ad's life, in
 * the event log.
 */
package com.facebook.ads.u2bbu2cf.u2bfu2d1;

public enum u5d9uff9e {
    LOADING_AD
}
