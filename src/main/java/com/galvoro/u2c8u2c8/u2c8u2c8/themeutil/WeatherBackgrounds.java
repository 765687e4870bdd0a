/*
 * String names of background resources: one default key plus weather variants, most ending in
 * _upgrade and some with a _night form.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

public interface WeatherBackgrounds {
	//默认背景标记
	/**
	 * 默认背景标记
	 */
	public static final String defaultBackground = "background";
	public static final String qingNightBg ="qing_night_upgrade";
	public static final String qingBg ="qing_upgrade";
	public static final String yuBg ="yu_upgrade";
	public static final String yinBg ="yin_upgrade";
	public static final String duoyunNightBg ="duoyun_night_upgrade";
	public static final String xueBg ="xue_upgrade";
	public static final String yujiaxueBg ="yujiaxue_upgrade";
	/**
	 * jufeng is the only weather value here without the _upgrade suffix.
	 */
	public static final String jufengBg ="jufeng";
	public static final String wuNightBg ="wu_night_upgrade";
	public static final String fengBg ="feng_upgrade";
	public static final String leiyuBg ="leiyu_upgrade";
	public static final String duoyunBg ="duoyun_upgrade";
	public static final String wuBg ="wu_upgrade";

}
