/*
 * Broadcast receiver that ignores every intent delivered to it.
 */
package com.telbenex.base.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Event receiver
 */
public class EventReceiver extends BroadcastReceiver{

    /**
     * The body is empty, so nothing happens when onReceive is called.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
