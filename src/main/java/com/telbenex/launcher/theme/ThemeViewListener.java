package com.telbenex.launcher.theme;

import com.telbenex.launcher.theme.ad.AdManager;
import com.telbenex.launcher.theme.base.view.AgreeListener;
import com.telbenex.launcher.theme.base.view.ThemeDetailListener;

class ThemeViewListener implements ThemeDetailListener, AgreeListener {
    final BaseThemeLoader presenter;

    ThemeViewListener(BaseThemeLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAgreed() {
         // Agreeing starts a background ad load; onDeclined below does nothing.
         AdManager.INSTANCE.startBackgroundLoad();
    }

    /** Agreement in the loading view's policy dialog: as onAgreed. */
    @Override
    public void onComplete() {
        onAgreed();
    }

    @Override
    public void onDeclined() {
    }
}
