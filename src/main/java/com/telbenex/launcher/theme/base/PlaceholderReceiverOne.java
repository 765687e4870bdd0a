package com.telbenex.launcher.theme.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver with an empty onReceive, so any broadcast delivered here is ignored.
 */
public class PlaceholderReceiverOne extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// this receiver never do any things
	}
}
