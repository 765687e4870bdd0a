/*
 * When the revoke dialog is shown, it passes the activity's keep button to DialogUtils.setFlag
 * with true. This relies on setupRevokeDialog having assigned keepButton before the dialog can
 * appear.
 */
package com.telbenex.launcher.theme.base;

import android.content.DialogInterface;

import com.telbenex.base.util.DialogUtils;

class PrivacyDialogShowListener implements DialogInterface.OnShowListener {
    final EuropePrivacyActivity activity;

    PrivacyDialogShowListener(EuropePrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        DialogUtils.setFlag(activity.keepButton, true);
    }
}
