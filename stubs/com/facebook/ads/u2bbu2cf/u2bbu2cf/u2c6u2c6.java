/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): a banner ad's session.
 */
package com.facebook.ads.u2bbu2cf.u2bbu2cf;

public class u2c6u2c6 {
}
