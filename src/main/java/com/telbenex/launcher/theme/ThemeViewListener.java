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
    public void onDismiss() {
         // A dismiss starts a background ad load; onTap below does nothing.
         AdManager.INSTANCE.startBackgroundLoad();
    }

    /** Agreement in the loading view's policy dialog: as a dismiss. */
    @Override
    public void onComplete() {
        onDismiss();
    }

    @Override
    public void onTap() {
    }
}
