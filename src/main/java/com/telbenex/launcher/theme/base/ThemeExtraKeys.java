/*
 * Holds string keys; ThemeUploadTask uses KEY_PACKAGE_NAME as the JSON field carrying the theme's
 * package name.
 */
package com.telbenex.launcher.theme.base;

public class ThemeExtraKeys {
	public static final String KEY_PACKAGE_NAME = "PACKAGE_NAME";
	public static final String KEY_IS_USING_ONLINE_WALLPAPER = "IS_USING_ONLINE_WALLPAPER";
	public static final String KEY_NO_ICON_GROUP = "NO_ICON_GROUP";

	public static final String THEME_PACKAGE = "com.telbenex.launcher.theme.base";
}
