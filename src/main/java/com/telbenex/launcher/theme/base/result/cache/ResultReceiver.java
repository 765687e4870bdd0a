/*
 * BroadcastReceiver whose onReceive takes no action for any intent.
 */
package com.telbenex.launcher.theme.base.result.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ResultReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
