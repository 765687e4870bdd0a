/*
 * Declares constants 0x010B0000 and 0x010B0001, each named by its own hex value.
 */
package com.cmcm.gl.ids;

public final class ViewIdsTertiary {

	public static final int ID_010B0001 = 0x010b0001;
	public static final int ID_010B0000 = 0x010b0000;
}
