/*
 * Closes the theme detail screen when the back key reaches a dialog: it reports statistics, sends
 * the user home and finishes the owning activity, then returns false so the dialog's own key
 * handling still runs.
 */
package com.telbenex.launcher.theme.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.telbenex.launcher.theme.base.stats.StatsReporter;

class BackKeyListener implements DialogInterface.OnKeyListener {

    final ThemeBaseActivity owner;
    final boolean fromPreview;

    BackKeyListener(ThemeBaseActivity owner, boolean fromPreview) {
        this.owner = owner;
        this.fromPreview = fromPreview;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Only the key-down event reports the back click; its first value is "1" when the
                // theme is installed and "2" otherwise.
                owner.reportBackClick(owner.isThemeInstalled() ? "1" : "2", "3");
            }
            StatsReporter.report(false, "beautify_theme_detail",
                        "click", fromPreview ? "26" : "31", "inlet", "2",
                        "context", "1");
            owner.goHome();
            owner.finish();
        }
        return false;
    }
}
