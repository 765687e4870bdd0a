/*
 * Stand-in for Google Mobile Ads' AdRequest (the SDK is not here); it carries nothing.
 */
package com.google.android.gms.ads;

public class ufe73u1d54_2 {
}
