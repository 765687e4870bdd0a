/*
 * Holds string constants whose values are the lowercase forms of their names; as compile-time
 * constants they are copied into any class that uses them, so changing one means rebuilding those
 * classes.
 */
package com.telbenex.launcher.theme.base;

public interface ThemeNames {
	public static final String YU_UPGRADE = "yu_upgrade";
	public static final String BACKGROUND = "background";
	public static final String FENG_UPGRADE = "feng_upgrade";
	public static final String WU_UPGRADE = "wu_upgrade";
	public static final String WU_NIGHT_UPGRADE = "wu_night_upgrade";
	public static final String XUE_UPGRADE = "xue_upgrade";
	public static final String DUOYUN_UPGRADE = "duoyun_upgrade";
	public static final String DUOYUN_NIGHT_UPGRADE = "duoyun_night_upgrade";
	public static final String LEIYU_UPGRADE = "leiyu_upgrade";
	public static final String YIN_UPGRADE = "yin_upgrade";
	public static final String QING_UPGRADE = "qing_upgrade";
	public static final String QING_NIGHT_UPGRADE = "qing_night_upgrade";
	public static final String JUFENG = "jufeng";
	public static final String YUJIAXUE_UPGRADE = "yujiaxue_upgrade";
}
