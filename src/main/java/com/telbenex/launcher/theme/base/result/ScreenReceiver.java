package com.telbenex.launcher.theme.base.result;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the result screen when the system dialogs close (home key) or the screen goes off.
 */
class ScreenReceiver extends BroadcastReceiver {
    private final Activity activity;

    ScreenReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
