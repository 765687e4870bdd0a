/*
 * Holds string constants only, with no methods, grouped by blank lines. Some values carry a
 * beautify_ prefix and others are short lowercase words, and each CODE_n value is the decimal text
 * of n.
 */
package com.telbenex.base.userbehavior;

public class BehaviorKeys {

    public static final String PRIVACY = "beautify_privacy";
    public static final String FIRST_CLICK = "firstclick";
    public static final String SECOND_CLICK = "secondclick";
    public static final String CLICK = "click";
    /**
     * RESULT_LINE starts with the same text as THEME_RESULT, beautify_theme_result, so the two
     * values differ only in the _line suffix.
     */
    public static final String RESULT_LINE = "beautify_theme_result_line";

    /**
     * These keys are short lowercase words with no prefix. CONTEXT and CLASS are plain strings
     * here and have no link to the Android Context type or to Java classes.
     */
    public static final String PLACE = "place";
    public static final String CLASS = "class";
    public static final String ACTION = "action";
    public static final String VALUE = "value";
    public static final String CONTEXT = "context";
    public static final String SOURCE = "source";
    public static final String INLET = "inlet";


    public static final String BIG_THEME = "bigtheme";
    public static final String SHOW_LINE = "showline";
    public static final String SHOWCASE = "showcase";
    /**
     * Each INSTALLED constant maps to a value without an underscore, such as cminstalled, so the
     * constant name and its value are spelled differently.
     */
    public static final String CM_INSTALLED = "cminstalled";
    public static final String CML_INSTALLED = "cmlinstalled";
    public static final String LOCKER_INSTALLED = "lockerinstalled";
    public static final String HD_INSTALLED = "hdinstalled";
    public static final String WINDOW_SHOW = "windowshow";
    public static final String PRIVACY_REQUEST = "beautify_privacyrequest";
    public static final String RESULT = "result";

    public static final String THEME_DETAIL = "beautify_theme_detail";
    /**
     * These values mix upper and lower case, as in adSDK_showAD. Java string equality is
     * case-sensitive, so any matching string built elsewhere must use exactly this casing.
     */
    public static final String AD_SHOW = "beautify_theme_adSDK_showAD";
    public static final String AD_CLICK = "beautify_theme_adSDK_clickAD";

    /**
     * THEME_ID and the later plain keys have no prefix, while the beautify_theme_ values sit among
     * them in the same group.
     */
    public static final String THEME_ID = "themeid";
    public static final String THEME_SHOW_RESULT = "beautify_theme_showresult";
    public static final String AD_LOAD = "beautify_theme_adSDK_LoadAD";
    public static final String AD_RETURN = "beautify_theme_adSDK_ReturnAD";
    public static final String THEME_OPEN = "beautify_theme_open";
    public static final String THEME_SOURCE = "beautify_theme_source";
    public static final String THEME_SET = "beautify_theme_set";
    public static final String RETENTION_SHOW = "retentionshow";
    public static final String RETENTION_CLICK = "retentionclick";
    public static final String LOAD_TIME = "loadtime";
    public static final String SHOW_RESULT = "showresult";
    public static final String THEME_RESULT = "beautify_theme_result";
    public static final String THEME_BACK_CLICK = "beautify_theme_back_click";

    /**
     * The numbered codes are not contiguous: they run from 0 to 18, then from 22 to 32, then 40,
     * so this class has no constant for 19 to 21 or for 33 to 39.
     */
    public static final String CODE_0 = "0";
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";
    public static final String CODE_5 = "5";
    public static final String CODE_6 = "6";
    public static final String CODE_7 = "7";
    public static final String CODE_8 = "8";
    public static final String CODE_9 = "9";
    public static final String CODE_10 = "10";
    public static final String CODE_11 = "11";
    public static final String CODE_12 = "12";
    public static final String CODE_13 = "13";
    public static final String CODE_14 = "14";
    public static final String CODE_15 = "15";
    public static final String CODE_16 = "16";
    public static final String CODE_17 = "17";
    public static final String CODE_18 = "18";
    public static final String CODE_22 = "22";
    public static final String CODE_23 = "23";
    public static final String CODE_24 = "24";
    public static final String CODE_25 = "25";
    public static final String CODE_26 = "26";
    public static final String CODE_27 = "27";
    public static final String CODE_28 = "28";
    public static final String CODE_29 = "29";
    public static final String CODE_30 = "30";
    public static final String CODE_31 = "31";
    public static final String CODE_32 = "32";
    public static final String CODE_40 = "40";


}
