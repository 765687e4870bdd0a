/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the data sent with a full-
 * screen ad's event.
 */
package com.facebook.ads.u2bbu2cf.u2071uff9e;

public class u2c9u1d35 {
}
