/*
 * Stand-in for the Audience Network SDK's NativeAd (the SDK and its ad server are not here): every
 * load ends in "no fill", told to the listener on the main looper, so no texts or images are ever
 * set. The fields are the SDK's internals that its own bundled classes reach.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class u2bcu5d9 implements galvoro_2 {

    /** Stands in for the native ad's internal collaborators (media cache, view tracker ...). */
    public static class Part {
        public void ˈˈ() {
        }

        public void ʻˏ() {
        }

        public void ـᵢ() {
        }

        public void ˈˈ(Object value) {
        }

        public void ʻˏ(Object value) {
        }

        public void ـᵢ(Object value) {
        }
    }

    private final String mPlacementId;
    u2c6ufe76 ﹶי;
    com.facebook.ads.u2bbu2cf.u2bfuff9e.u2cfu1427 ˈˈ;
    long ᴵʻ;
    Part ⁱﾞ = new Part();
    Part ﹶˋ = new Part();
    Part ᵔˏ = new Part();
    Part ˉˎ = new Part();
    Part ˆי;
    Object ʿˑ;
    Object ـי;
    Object ˈᴵ;
    Object ᴵˊ;

    public u2bcu5d9(Context context, String placementId) {
        mPlacementId = placementId;
    }

    u2bcu5d9(Context context, com.facebook.ads.u2bbu2cf.u2bbu2cf.u2cfu1d35 data, Object coordinator) {
        mPlacementId = null;
    }

    public void ˈˈ(u2c6ufe76 listener) {
        ﹶי = listener;
    }

    @Override
    public void ˈˈ() {
        ᴵʻ = System.currentTimeMillis();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ﹶי != null) {
                    ﹶי.ˈˈ(u2bcu5d9.this, ufe76u5d9.NO_FILL);
                }
            }
        });
    }

    @Override
    public void ʻˏ() {
        ﹶי = null;
    }

    @Override
    public String getPlacementId() {
        return mPlacementId;
    }

    /** Whether an ad is loaded: never. */
    public boolean ˆᐧ() {
        return false;
    }

    /** Cover image. */
    public u2cfu1d35 ⁱﾞ() {
        return null;
    }

    /** Icon. */
    public u2cfu1d35 ᐧʾ() {
        return null;
    }

    /** Title. */
    public String ﹶˋ() {
        return null;
    }

    /** Body text. */
    public String ˑʼ() {
        return null;
    }

    /** Registers a view for clicks. */
    public void ˈˈ(View view) {
    }

    /** Unregisters the views. */
    public void ᴵʻ() {
    }

    Object ᵎﾞ() {
        return null;
    }
}
