/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the type of an ad action.
 */
package com.facebook.ads.galvoro.u2d1u2bc;

public class u2c8u2c8 {
}
