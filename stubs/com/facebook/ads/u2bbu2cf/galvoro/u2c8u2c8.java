/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): an ad adapter.
 */
package com.facebook.ads.u2bbu2cf.galvoro;

public interface u2c8u2c8 {
}
