/*
 * A key listener for the policy dialog that treats Back as acceptance. On Back it reports stats,
 * shows a privacy tip toast, dismisses the owner's dialog if it is showing, tells the action
 * listener the user agreed and reports acceptance.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Toast;

import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.stats.StatsReporter;

class PrivacyKeyListener implements DialogInterface.OnKeyListener {
        final PolicyDialog owner;
        PrivacyKeyListener(PolicyDialog owner) {
            this.owner = owner;
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            boolean isBackKey = event.getKeyCode() == KeyEvent.KEYCODE_BACK;  
            if (isBackKey) {
                // report
                owner.reportStats("1", "0", "0", "3", "0");

                Toast.makeText(owner.getContext(), R.string.theme_europe_privacy_tips, Toast.LENGTH_SHORT).show();
                // The null and isShowing checks let this run safely when the dialog is already
                // gone.
                if (owner.dialog != null && owner.dialog.isShowing()) {
                    owner.dialog.dismiss();
                }
                
                if (owner.actionListener != null ) {
                    owner.actionListener.onAgreed();
                 }   
                 StatsReporter.getInstance().reportAccept();
            }
            // Returns true only for Back, consuming it so the dialog's default cancel does not
            // also run; other keys pass through.
            return isBackKey;
        }
    }
