package com.telbenex.launcher.theme.base;

import android.view.View;

import com.telbenex.launcher.theme.base.view.BottomStyleDialog;

/**
 * Shared by dialog buttons; isUninstall is passed to openMarket, and the dialog closes after the
 * market call.
 */
class DialogConfirmListener implements View.OnClickListener {
    final ThemeBaseActivity host;
    final boolean isUninstall;
    final BottomStyleDialog dialog;

    DialogConfirmListener(ThemeBaseActivity host, boolean isUninstall, BottomStyleDialog dialog) {
        this.host = host;
        this.isUninstall = isUninstall;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        host.openMarket(host, host.getMarketUrl(), isUninstall);
        dialog.dismiss();
    }

}
