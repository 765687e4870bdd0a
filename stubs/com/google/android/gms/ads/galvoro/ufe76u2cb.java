/*
 * Stand-in for Google Mobile Ads' NativeContentAd (the SDK is not here).
 */
package com.google.android.gms.ads.galvoro;

import java.util.List;

public abstract class ufe76u2cb extends u2c8u2c8 {

    /** Headline. */
    public abstract CharSequence ʻˏ();

    /** Body. */
    public abstract CharSequence ﹳᵔ();

    /** Call to action. */
    public abstract CharSequence ᐧʾ();

    /** Advertiser. */
    public abstract CharSequence ʼˎ();

    /** Images ({@link galvoro}). */
    public abstract List ـᵢ();

    /** Logo. */
    public abstract galvoro ˆᐧ();
}
