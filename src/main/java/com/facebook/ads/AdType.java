package com.facebook.ads;

/**
 * Types of ads.
 */
public enum AdType {
    /**
     * Public constants: renaming or reordering changes name() and ordinal().
     */
    DISPLAY,
    VIDEO,
    REWARDED_VIDEO,
    NATIVE,
    BROWSER
}
