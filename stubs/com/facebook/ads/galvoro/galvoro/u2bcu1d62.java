/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): an ad's data as the HTML ad
 * adapter holds it.
 */
package com.facebook.ads.galvoro.galvoro;

abstract class u2bcu1d62 {

    abstract String ﹳᵔ();

    abstract String ˏᵢ();
}
