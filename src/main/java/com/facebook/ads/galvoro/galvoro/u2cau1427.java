/*
 * Handles a native ad load by copying the ad's fields into the holder and setting its ᐧʾ flag. The
 * listener is notified only when it is set.
 */
package com.facebook.ads.galvoro.galvoro;

import android.content.Context;

import com.facebook.ads.browseicons.u2bcu5d9;
import com.facebook.ads.browseicons.u2cbu1d54;

import java.util.List;

class u2cau1427 implements com.google.android.gms.ads.galvoro.u2cau1427 {
    final ufe76u5d9 ʻˏ;
    final Context ˈˈ;

    u2cau1427(ufe76u5d9 holder, Context context) {
        this.ʻˏ = holder;
        this.ˈˈ = context;
    }

    @Override
    public void ˈˈ(com.google.android.gms.ads.galvoro.ufe76u2cb nativeAd) {
        // Copy the loaded ad's assets, then notify the listener
        ʻˏ.ـᵢ = nativeAd;
        ʻˏ.ᐧʾ = true;
        // Each text field becomes its string form, or null when the ad returns null for it.
        ʻˏ.ﹶˋ = nativeAd.ʻˏ() != null ? nativeAd.ʻˏ().toString() : null;
        ʻˏ.ˊᐧ = nativeAd.ﹳᵔ() != null ? nativeAd.ﹳᵔ().toString() : null;
        ʻˏ.ʿˑ = nativeAd.ᐧʾ() != null ? nativeAd.ᐧʾ().toString() : null;
        ʻˏ.ˑʼ = nativeAd.ʼˎ() != null ? nativeAd.ʼˎ().toString() : null;
        List images = nativeAd.ـᵢ();
        // Only the first image is used; a null or empty list leaves ⁱﾞ null.
        ʻˏ.ⁱﾞ = (images != null && images.size() > 0)
                ? ((com.google.android.gms.ads.galvoro.galvoro) images.get(0)).ʻˏ()
                : null;
        ʻˏ.ﹶי = nativeAd.ˆᐧ() != null ? nativeAd.ˆᐧ().ʻˏ() : null;
        if (ʻˏ.ﹳᵔ != null) {
            // The message is built from the holder's ـˊ() value plus " Loaded" and uses the stored
            // context.
            u2bcu5d9.ˈˈ(ˈˈ, u2cbu1d54.ˈˈ(ʻˏ.ـˊ()) + " Loaded");
            ʻˏ.ﹳᵔ.ˈˈ(ʻˏ);
        }
    }
}
