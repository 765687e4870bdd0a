/*
 * Ad row that looks up its container and title once inflated. bindAd then fills the title from the
 * ad and shows the container, either directly or through a posted SlideInTask.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.galvoro.u2c8u2c8;
import com.google.android.gms.ads.galvoro.ufe76u2cb;
import com.telbenex.launcher.theme.base.R;

/**
 * The result list's ad row: hidden until a native ad is bound, then shown (sliding in if asked).
 */
public class ResultAdView extends FrameLayout {
    View container;
    private TextView title;

    public ResultAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views are found only here, so bindAd before inflation finishes would meet null
        // fields.
        container = findViewById(R.id.boost_result_ad_container);
        title = (TextView) findViewById(R.id.ad_title);
    }

    public void bindAd(u2c8u2c8 ad, boolean animate) {
        // Ads of other types leave the title text unchanged, but the row is still shown.
        if (ad instanceof ufe76u2cb) {
            title.setText(((ufe76u2cb) ad).ʻˏ());
        }
        if (animate) {
            post(new SlideInTask(this));
        } else {
            container.setVisibility(View.VISIBLE);
        }
    }
}
