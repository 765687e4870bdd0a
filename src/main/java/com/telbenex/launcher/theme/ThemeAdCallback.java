/*
 * Completion step for the ad-ready path: calls onFailure on the wrapper's progress listener if one
 * is set, clears AdManager's ready flag, then calls showFirst.
 */
package com.telbenex.launcher.theme;

import com.telbenex.launcher.theme.ad.AdManager;

class ThemeAdCallback implements OnCompleteCallback {
    final ThemeAdWrapper wrapper;

    ThemeAdCallback(ThemeAdWrapper themeAdWrapper) {
        wrapper = themeAdWrapper;
    }

    @Override
    public void onComplete() {
        if (wrapper.progressListener != null) {
            wrapper.progressListener.onFailure();
        }
        AdManager.INSTANCE.setReady(false);
        AdManager.INSTANCE.showFirst();
    }
}
