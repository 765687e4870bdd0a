/*
 * Turns apply-result codes, posted by MessageDispatchCallback, into UI work on the owner activity.
 * Code 0 hides the control button, reports stats, opens ThemeResultActivity with the theme icon
 * and package and finishes the owner. Code 1 shows the button again with a failure toast, and code
 * 2 shows the button and the launcher guide dialog. Every message, known or not, first clears
 * mFinishing.
 */
package com.telbenex.launcher.theme.base;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telbenex.launcher.theme.base.result.ThemeResultActivity;
import com.telbenex.launcher.theme.base.stats.StatsReporter;

class ThemeResultHandler extends Handler {
    final ThemeBaseActivity owner;

    /**
     * The implicit no-argument Handler constructor binds to the looper of the creating thread, so
     * messages are handled on that thread.
     */
    ThemeResultHandler(ThemeBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.mFinishing = false;
        switch (msg.what) {
            case 0:
                if (owner.mThemeDetail != null) {
                    owner.mThemeDetail.hideControlButton();
                }
                StatsReporter.report(false, "beautify_theme_set", "result", "0", "inlet",
                        "2", "context", "1");
                Intent intent = new Intent(owner, ThemeResultActivity.class);
                intent.putExtra("intent_theme_icon", owner.getThemeIconRes());
                intent.putExtra("intent_theme_service", owner.mThemePackage);
                owner.startActivity(intent);
                owner.finish();
                break;
            case 1:
                if (owner.mThemeDetail != null) {
                    owner.mThemeDetail.showControlButton();
                }
                StatsReporter.report(false, "beautify_theme_set", "result", "1", "inlet",
                        "2", "context", "1");
                Toast.makeText(owner, R.string.theme_changing_fail, Toast.LENGTH_LONG).show();
                break;
            case 2:
                if (owner.mThemeDetail != null) {
                    owner.mThemeDetail.showControlButton();
                }
                ThemeStatus status = owner.getThemeStatus();
                // The dialog gets true only when the theme status is UnInstall.
                owner.showLauncherGuideDialog(status == ThemeStatus.UnInstall);
                break;
            default:
                break;
        }

    }
}
