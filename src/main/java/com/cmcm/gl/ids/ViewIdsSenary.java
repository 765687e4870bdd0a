/*
 * Two int constants, 0x01130000 and 0x01130001, each named after its hex value.
 */
package com.cmcm.gl.ids;

public final class ViewIdsSenary {

	public static final int ID_01130001 = 0x01130001;
	public static final int ID_01130000 = 0x01130000;
}
