/*
 * Stand-in for the Audience Network SDK's AdView, a banner (the SDK and its ad server are not
 * here): every load ends in "no fill", told to the listener on the main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

public class u1d4euff9e extends RelativeLayout implements galvoro_2 {

    private final String mPlacementId;
    u2c6ufe76 ʼˎ;
    /** Loaded. */
    boolean ˆᐧ;
    /** The ad's view. */
    View ᐧʾ;

    public u1d4euff9e(Context context, String placementId) {
        super(context);
        mPlacementId = placementId;
    }

    public void ˈˈ(u2c6ufe76 listener) {
        ʼˎ = listener;
    }

    @Override
    public void ˈˈ() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ʼˎ != null) {
                    ʼˎ.ˈˈ(u1d4euff9e.this, ufe76u5d9.NO_FILL);
                }
            }
        });
    }

    @Override
    public void ʻˏ() {
        ʼˎ = null;
    }

    @Override
    public String getPlacementId() {
        return mPlacementId;
    }
}
