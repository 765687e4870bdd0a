package com.telbenex.launcher.theme.base;

import android.view.View;

import com.telbenex.launcher.theme.base.view.BottomStyleDialog;

/**
 * Shared by dialog buttons; confirmed is passed to openMarket, and the dialog closes after the
 * market call.
 */
class DialogConfirmListener implements View.OnClickListener {
    final ThemeBaseActivity host;
    final boolean confirmed;
    final BottomStyleDialog dialog;

    DialogConfirmListener(ThemeBaseActivity host, boolean confirmed, BottomStyleDialog dialog) {
        this.host = host;
        this.confirmed = confirmed;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        host.openMarket(host, host.getMarketUrl(), confirmed);
        dialog.dismiss();
    }

}
