/*
 * Stand-in for the Audience Network SDK's NativeAd.Image (the SDK is not here): an image URL.
 */
package com.facebook.ads;

public class u2cfu1d35 {

    private final String mUrl;

    public u2cfu1d35(String url) {
        mUrl = url;
    }

    public String ˈˈ() {
        return mUrl;
    }
}
