/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the native ads manager, as
 * its list refresher reaches it.
 */
package com.facebook.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

class NativeAdsManager {

    final Context ـᵢ;
    /** The ads: u2bcu5d9. */
    final List ʼˎ = new ArrayList();
    int ᐧʾ;
    /** Loaded. */
    boolean ˊᐧ;
    u2bfu5d9 ⁱﾞ;

    NativeAdsManager(Context context) {
        ـᵢ = context;
    }
}
