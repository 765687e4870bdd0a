/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the ad adapter type.
 */
package com.facebook.ads.galvoro.galvoro;

public interface u1d54u2cb {
}
