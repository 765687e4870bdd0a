/*
 * Stand-in for the AppsFlyer SDK's cached request (the SDK is not here).
 */
package com.appsflyer.u2c8u2c8;

public class u2bbu2cf {

    private final String mUrl;
    private final String mPostData;
    private final String mCacheKey;

    public u2bbu2cf(String url, String postData, String cacheKey) {
        mUrl = url;
        mPostData = postData;
        mCacheKey = cacheKey;
    }

    /** The URL. */
    public String ـᵢ() {
        return mUrl;
    }

    /** The posted data. */
    public String ʻˏ() {
        return mPostData;
    }

    /** The cache key: the time it was stored, in ms. */
    public String ﹳᵔ() {
        return mCacheKey;
    }
}
