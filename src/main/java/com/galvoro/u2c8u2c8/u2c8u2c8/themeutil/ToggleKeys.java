/*
 * String constants torch, more, all, data and wifi, shared by anything that implements or
 * references the interface.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

public interface ToggleKeys {
	public static final String torchKey = "torch";
	public static final String moreKey = "more";
	public static final String allKey = "all";
	public static final String dataKey = "data";
	public static final String wifiKey = "wifi";
}
