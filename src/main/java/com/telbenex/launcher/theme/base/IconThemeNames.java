/*
 * Holds string constants naming launcher theme items; several lowercase values match the model
 * names that ThemeConfigXmlReader groups specially.
 */
package com.telbenex.launcher.theme.base;

public interface IconThemeNames {
	public static final String ICONBG = "iconbg";
	public static final String FOLDER = "folder";
	/**
	 * ThemeConfigXmlReader compares model names against the literal strings "weather", "menu",
	 * "pageindicator", "shortcutbar" and "iconbg_list" rather than these constants, so changing a
	 * value here leaves that reader unchanged.
	 */
	public static final String SHORTCUT_BAR = "shortcutbar";
	public static final String WEATHER = "weather";
	public static final String PAGE_INDICATOR = "pageindicator";
	public static final String ICONBG_LIST = "iconbg_list";
	public static final String FOLDER_MIDDLE = "folder_middle";
	public static final String SINGLE_BG = "single_bg";
	public static final String FOLDER_OFFSET_Y = "folder_offsety";
	public static final String FOLDER_PADDING = "folder_padding";
	public static final String FOLDER_BG = "folder_bg";
	public static final String FOLDER_SECOND_TOP = "folder_secondtop";
	public static final String ICON_HIGHLIGHT = "iconhighlight";
	public static final String ICON_MASK = "iconmask";
	public static final String CLEAN_BG = "clean_bg";
	public static final String CLEAN_SCALE = "clean_scale";
	public static final String ICON_CROP_PADDING = "icon_crop_padding";
	public static final String CHANGEWP_BG = "changewp_bg";
	public static final String CHANGEWP_ARROW = "changewp_arrow";
	public static final String CHANGEWP_COLOR = "changewp_color";
	public static final String MENU = "menu";
	public static final String WALLPAPER = "wallpaper";
	/**
	 * Unlike the other values this one is uppercase, so it can't equal any of the lowercase names
	 * above.
	 */
	public static final String THEME_VERSION_KEY = "CMLAUNCHER_THEME_VERSION";
}
