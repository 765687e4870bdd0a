/*
 * Keeps one static OnFinishListener: getApplication returns it only when it is also an Application
 * and null otherwise, and onFinish on any holder forwards to it if one is set.
 */
package com.telbenex.launcher.theme.base;

import android.app.Application;

public class ThemeContextHolder implements OnFinishListener {
	private static OnFinishListener instance;

	public static Application getApplication() {
		return instance instanceof Application ? (Application)instance : null;
	}

	public static void setInstance(OnFinishListener context) {
		instance = context;
	}

	@Override
	public void onFinish() {
		if (instance != null) {
			instance.onFinish();
		}
	}
}
