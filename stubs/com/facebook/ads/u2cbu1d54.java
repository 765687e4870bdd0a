/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): a native ad's view
 * attributes.
 */
package com.facebook.ads;

public class u2cbu1d54 {
}
