/*
 * Loads the local theme from the app's files directory into the view's ThemeLoader in mode 1,
 * skipping the load when the loader is already ready, then posts a PreviewRefreshTask to the main
 * thread if the view has a listener.
 */
package com.telbenex.launcher.theme.base;

import android.content.Context;

import com.telbenex.base.util.MainThreadRunner;

import java.io.File;

class ThemeCopyTask implements Runnable {

	final LocalThemeView view;
	final Context context;

	ThemeCopyTask(LocalThemeView view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Override
    public void run() {
		if (!view.loader.isReady()) {
			view.loader.setMode(1);
			File localTheme = new File(context.getFilesDir().toString() + "/local_theme");
			view.loader.load(context, localTheme, false);
		}
		if (view.listener != null) {
			MainThreadRunner.post(new PreviewRefreshTask(this));
		}
	}
}
