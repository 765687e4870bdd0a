/*
 * Forwards download progress to a ThemeProgressCallback, which may be null, scaled into the range
 * 0 to 95.
 */
package com.telbenex.launcher.theme.base;

import com.telbenex.base.util.ProgressListener;

final class ProgressListenerAdapter implements ProgressListener {

	final ThemeProgressCallback callback;

	ProgressListenerAdapter(ThemeProgressCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onProgress(int current, int total) {
		if (callback != null) {
			// Example: current 50 and total 200 give 95 * 50 / 200 = 23.75; downloadTheme sets the
			// final 100 itself.
			callback.setProgress(95 * (float) current / total);
		}
	}

	@Override
	public boolean isCanceled() {
		return callback != null ? callback.isCanceled() : false;
	}
}
