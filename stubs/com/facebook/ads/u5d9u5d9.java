/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the media a native ad
 * caches.
 */
package com.facebook.ads;

public enum u5d9u5d9 {
    ICON,
    IMAGE,
    VIDEO
}
