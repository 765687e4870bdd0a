/*
 * Defines five integer level constants, each equal to its own number, from 1 to 5.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

public interface LevelConstants
{
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;

}
