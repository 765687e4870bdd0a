/*
 * Gathers sixty-three int constants whose values all share the upper half 0x0107, with low halves
 * from 0x00 to 0x41 except 0x12, 0x21 and 0x40. Each name is ID_ followed by its value in eight
 * upper-case hex digits, and the declarations follow no numeric order.
 */
package com.cmcm.gl.ids;

/**
 * Because every field is static, final and set from a literal, each is a compile-time constant
 * that the Java compiler copies into the code that reads it, so a changed value only reaches
 * callers once they are recompiled.
 */
public final class ViewIdsQuinary {

	public static final int ID_0107003F = 0x0107003f;
	public static final int ID_0107003D = 0x0107003d;
	public static final int ID_0107002D = 0x0107002d;
	public static final int ID_0107000C = 0x0107000c;
	public static final int ID_01070032 = 0x01070032;
	public static final int ID_01070018 = 0x01070018;
	public static final int ID_01070022 = 0x01070022;
	public static final int ID_01070014 = 0x01070014;
	public static final int ID_01070013 = 0x01070013;
	public static final int ID_01070004 = 0x01070004;
	public static final int ID_01070038 = 0x01070038;
	public static final int ID_0107003C = 0x0107003c;
	public static final int ID_0107002E = 0x0107002e;
	public static final int ID_0107003A = 0x0107003a;
	public static final int ID_01070028 = 0x01070028;
	public static final int ID_01070005 = 0x01070005;
	public static final int ID_01070023 = 0x01070023;
	public static final int ID_0107000A = 0x0107000a;
	/**
	 * 0x01070041 is the largest value defined here; 0x01070040 is skipped, so 0x0107003F is the
	 * next one below it.
	 */
	public static final int ID_01070041 = 0x01070041;
	public static final int ID_01070015 = 0x01070015;
	public static final int ID_01070035 = 0x01070035;
	public static final int ID_0107001A = 0x0107001a;
	public static final int ID_0107002B = 0x0107002b;
	public static final int ID_01070009 = 0x01070009;
	/**
	 * No field holds 0x01070012; the next larger value defined is 0x01070013, declared earlier as
	 * ID_01070013.
	 */
	public static final int ID_01070011 = 0x01070011;
	public static final int ID_01070008 = 0x01070008;
	public static final int ID_0107001D = 0x0107001d;
	public static final int ID_01070029 = 0x01070029;
	public static final int ID_01070027 = 0x01070027;
	public static final int ID_0107000E = 0x0107000e;
	public static final int ID_01070003 = 0x01070003;
	public static final int ID_0107003E = 0x0107003e;
	public static final int ID_0107003B = 0x0107003b;
	public static final int ID_01070000 = 0x01070000;
	public static final int ID_0107000D = 0x0107000d;
	public static final int ID_0107000F = 0x0107000f;
	public static final int ID_01070010 = 0x01070010;
	public static final int ID_01070007 = 0x01070007;
	public static final int ID_01070001 = 0x01070001;
	public static final int ID_01070019 = 0x01070019;
	/**
	 * 0x01070021 is not among the values, so the run jumps from 0x01070020 to 0x01070022.
	 */
	public static final int ID_01070020 = 0x01070020;
	public static final int ID_0107000B = 0x0107000b;
	public static final int ID_01070002 = 0x01070002;
	public static final int ID_01070024 = 0x01070024;
	public static final int ID_0107002A = 0x0107002a;
	public static final int ID_0107001E = 0x0107001e;
	public static final int ID_01070031 = 0x01070031;
	public static final int ID_0107002C = 0x0107002c;
	public static final int ID_01070030 = 0x01070030;
	public static final int ID_01070016 = 0x01070016;
	public static final int ID_0107001F = 0x0107001f;
	public static final int ID_0107001B = 0x0107001b;
	public static final int ID_01070039 = 0x01070039;
	public static final int ID_01070033 = 0x01070033;
	public static final int ID_01070006 = 0x01070006;
	public static final int ID_01070034 = 0x01070034;
	public static final int ID_0107002F = 0x0107002f;
	public static final int ID_01070025 = 0x01070025;
	public static final int ID_0107001C = 0x0107001c;
	public static final int ID_01070037 = 0x01070037;
	public static final int ID_01070017 = 0x01070017;
	public static final int ID_01070026 = 0x01070026;
	/**
	 * Every field here holds a distinct value, so a switch over them compiles without duplicate
	 * case labels.
	 */
	public static final int ID_01070036 = 0x01070036;
}
