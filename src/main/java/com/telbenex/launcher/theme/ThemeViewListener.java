package com.telbenex.launcher.theme;

import com.telbenex.launcher.theme.ad.AdManager;
import com.telbenex.launcher.theme.base.view.ThemeDetailListener;

class ThemeViewListener implements ThemeDetailListener {
    final BaseThemeLoader presenter;

    ThemeViewListener(BaseThemeLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDismiss() {
         // A dismiss starts a background ad load; onTap below does nothing.
         AdManager.INSTANCE.startBackgroundLoad();
    }

    @Override
    public void onTap() {
    }
}
