/*
 * Groups constant int arrays of attribute ids, each array a separate lookup set. The class is
 * final and has only static fields, so callers refer to the arrays by class name without an
 * instance.
 */
package com.telbenex.launcher.theme.ipc;

/**
 * Attribute id arrays used for styled attribute lookups.
 */
public final class ThemeAttrs {

    public static final int[] themeAttrsAll = { 2130771968, 2130771969,
            2130771970, 2130771971,
            2130771973, 2130771988,
            2130771989, 2130771990,
            2130771991, 2130771992 };

    /**
     * Holds the same two ids as themeAttrsPairB.
     */
    public static final int[] themeAttrsPair = { 2130771968,
            2130771970 };

    public static final int[] themeAttrsSizeA = { 2130771968,
            2130771982 };

    public static final int[] themeAttrsPairB = { 2130771968,
            2130771970 };

    public static final int[] themeAttrsRange = { 2130771970,
            2130771977 };

    /**
     * Holds the same single id as themeAttrsSingleC and themeAttrsSingleF, which is also the
     * second id of themeAttrsSizeA.
     */
    public static final int[] themeAttrsSingleA = { 2130771982 };

    public static final int[] themeAttrsSingleB = { 2130771972 };

    public static final int[] themeAttrsSingleC = { 2130771982 };

    public static final int[] themeAttrsFive = { 2130771981, 2130771983, 2130771984,
            2130771985, 2130771986 };

    public static final int[] themeAttrsSingleD = { 2130771978 };

    public static final int[] themeAttrsSingleE = { 2130771970 };

    public static final int[] themeAttrsPairC = { 2130771970,
            2130771978 };

    public static final int[] themeAttrsSix = { 2130771968, 2130771969,
            2130771970, 2130771974,
            2130771975, 2130771993 };

    public static final int[] themeAttrsSingleF = { 2130771982 };

    public static final int[] themeAttrsSingleG = { 2130771974 };

    public static final int[] themeAttrsSingleH = { 2130771976 };

    /**
     * Its first id is the same one that themeAttrsSingleH holds alone.
     */
    public static final int[] themeAttrsPairD = { 2130771976, 2130771987 };
}
