/*
 * String keys for a local-DIY flag, a DIY config entry and an online-wallpaper flag.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

public interface DiyPrefKeys {
	public static final String localDiyKey = "isLocalDiy";

	public static final String diyConfigKey = "diy.config";
	
	public static final String onlineWallpaperKey = "isUsingOnLineWallpaper";
}
