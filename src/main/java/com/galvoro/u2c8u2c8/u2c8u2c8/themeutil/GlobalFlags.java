/*
 * Holds one static boolean flag, shared process-wide and off until some caller sets it.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

public class GlobalFlags {
	public static boolean enabled = false;
}
