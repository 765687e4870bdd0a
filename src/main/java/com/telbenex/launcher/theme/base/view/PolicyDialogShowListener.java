/*
 * Each time a dialog shows, applies DialogUtils.applyDialogStyle with true to the owner
 * PolicyDialog's dialog field, not to the DialogInterface that onShow receives.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.DialogInterface;

import com.telbenex.base.util.DialogUtils;

class PolicyDialogShowListener implements DialogInterface.OnShowListener{

    final PolicyDialog owner;

    PolicyDialogShowListener(PolicyDialog owner){
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        DialogUtils.applyDialogStyle(owner.dialog, true);
    }
}
