/*
 * Holds eight int constants, 0x010F0000 through 0x010F0007, each named after its own value in
 * upper-case hex; declaration order carries no meaning.
 */
package com.cmcm.gl.ids;

public final class ViewIdsQuaternary {

	public static final int ID_010F0002 = 0x010f0002;
	public static final int ID_010F0007 = 0x010f0007;
	public static final int ID_010F0004 = 0x010f0004;
	public static final int ID_010F0003 = 0x010f0003;
	public static final int ID_010F0001 = 0x010f0001;
	public static final int ID_010F0006 = 0x010f0006;
	public static final int ID_010F0005 = 0x010f0005;
	public static final int ID_010F0000 = 0x010f0000;
}
