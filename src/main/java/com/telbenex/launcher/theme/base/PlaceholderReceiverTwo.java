package com.telbenex.launcher.theme.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Same as PlaceholderReceiverOne: every broadcast it receives is dropped without effect.
 */
public class PlaceholderReceiverTwo extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// this receiver never do any things
	}
}
