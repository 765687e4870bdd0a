/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): an adapter's load
 * configuration.
 */
package com.facebook.ads.galvoro.u2071uff9e;

public class ufe76u5d9 {
}
