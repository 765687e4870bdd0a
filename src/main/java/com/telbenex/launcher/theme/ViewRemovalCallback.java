/*
 * Handles the ad load outcome by removing the presenter's ad wrapper view from the container. On
 * success the removal is posted to the container's queue. On failure a different runnable is
 * posted with a 300 ms delay.
 */
package com.telbenex.launcher.theme;

import android.widget.FrameLayout;

import com.telbenex.launcher.theme.ad.AdCallback;

class ViewRemovalCallback implements AdCallback {
    final BaseThemeLoader presenter;
    final FrameLayout container;

    ViewRemovalCallback(BaseThemeLoader presenter, FrameLayout container) {
        this.presenter = presenter;
        this.container = container;
    }

    @Override
    public void onSuccess() {
        container.post(new RemoveViewRunnable(this));
    }

    @Override
    public void onFailure() {
        container.postDelayed(new RemoveViewRunnable2(this), 300l);
    }
}
