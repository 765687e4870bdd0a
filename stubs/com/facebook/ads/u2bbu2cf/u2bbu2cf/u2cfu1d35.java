/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): a native ad's data as the
 * ads manager hands it on.
 */
package com.facebook.ads.u2bbu2cf.u2bbu2cf;

public class u2cfu1d35 {
}
