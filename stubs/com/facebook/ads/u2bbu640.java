/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): a native ad's star rating.
 */
package com.facebook.ads;

public class u2bbu640 {
}
