/*
 * Broadcast receiver whose onReceive ignores every intent, so registering it has no effect.
 */
package com.telbenex.launcher.theme.base.result;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NoOpReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // no OP
    }
}
