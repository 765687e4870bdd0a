/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): an ad's placement type.
 */
package com.facebook.ads.galvoro.u2bfu2d1;

public enum u2bbu1d35 {
    UNKNOWN
}
