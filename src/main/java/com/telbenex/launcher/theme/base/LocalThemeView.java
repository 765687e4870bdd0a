/*
 * Shows a locally stored launcher theme as a 3D scene node. Construction starts loading at once:
 * ThemeCopyTask fills the shared ThemeLoader from the app's files directory on a TaskRunner
 * thread, and each later draw pass prepares the loader once it reports ready. The listener gets
 * onLoadStart before loading and a refresh on the main thread after it, and release disposes the
 * loader.
 */
package com.telbenex.launcher.theme.base;

import android.content.Context;
import android.os.Environment;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.objects.TexturePreparer;
import com.cmcm.gl.engine.render.RenderHolder;
import com.telbenex.launcher.cmbase.utils.TaskRunner;
import com.telbenex.launcher.theme.base.view.PreviewFrameLayout;
import com.themekit.engine.loader.ThemeLoader;
import com.raltaria.commands.DisplayUtils;

public class LocalThemeView extends SceneNode {
	final ThemeActionListener listener;
	/**
	 * Package-private so ThemeCopyTask can load it; onDrawChildStart only uses it after isReady is
	 * true.
	 */
	ThemeLoader loader = new ThemeLoader();
	/** The holder that renders this node into the detail screen. */
	public RenderHolder mGlView;
	private static final boolean FLAG_ENABLED = false;
	private static final String LOCAL_THEME_DIR =
			Environment.getExternalStorageDirectory().getAbsolutePath() + "/local_theme";
	private static final String LOCAL_THEME_PATH = "/local_theme";
	private int baseSize;
	private int scaledSize;

	public LocalThemeView(Context context, ThemeActionListener scalable) {
		listener = scalable;
		baseSize = DisplayUtils.getMetricsHeight();
		scaledSize = (int)(baseSize * PreviewFrameLayout.SCALE);
		// Must follow the listener assignment, because loadLocalTheme reads the listener.
		loadLocalTheme(context);
	}

	@Override
	public void onDrawChildStart() {
		super.onDrawChildStart();
		if (loader.isReady()) {
			loader.setPreparer((TexturePreparer) null);
			loader.prepare(scaledSize, baseSize);
		}
		// Invalidates on every draw, so the node keeps redrawing whether or not the theme has
		// loaded.
		invalidate();
	}

	public void release() {
		loader.dispose();
	}

	/**
	 * onLoadStart fires on the calling thread. Loading happens on the task runner.
	 */
	public void loadLocalTheme(Context context) {
		if (listener != null) {
			listener.onLoadStart();
		}
		TaskRunner.execute(6, new ThemeCopyTask(this, context));
	}
}
