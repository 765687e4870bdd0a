/*
 * A broadcast receiver whose onReceive ignores every intent and does nothing.
 */
package com.telbenex.launcher.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PlaceholderReceiverOne extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
