/*
 * Collects the string keys that name categories and entries in a theme configuration, such as
 * wallpaper, folder parts, icon masks and backgrounds, sounds and 3D models. ThemeConfigParser
 * compares model names against several of them to decide whether a model is stored directly or
 * given a nested map, list or sound group.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

public interface ThemeKeys
{

    public static final String SINGLE_BG = "single_bg";

    public static final String ICON_MASK = "iconmask";

    // 壁纸
    public static final String WALLPAPER = "wallpaper";

    // 页面指示器
    public static final String PAGE_INDICATOR = "pageindicator";

    // 文件夹Y轴偏移
    public static final String FOLDER_OFFSET_Y = "folder_offsety";

    public static final String THEME_VERSION_KEY = "CMLAUNCHER_THEME_VERSION";

    /**
     * Handled like SOUNDS: its audio children become IconEntry items in an IconGroup.
     */
    public static final String SOUNDS_3D = "3DSounds";

    public static final String CHANGE_WP_BG = "changewp_bg";

    public static final String ALERT_WIDGET_WEATHER = "alert_widget_weather";

    public static final String CHANGE_WP_COLOR = "changewp_color";

    /**
     * Matched by prefix in ThemeConfigParser, so any model name starting with this string is
     * treated as a widget skin category with a nested map.
     */
    public static final String WIDGET_SKIN = "widgetskin";

    public static final String LIVE_IMAGES = "live_images";

    public static final String MENU = "menu";

    public static final String SHORTCUT_BAR = "shortcutbar";

    public static final String WEATHER = "weather";

    public static final String SEARCH = "search";

    public static final String SOUNDS = "sounds";

    // 图标高光
    public static final String ICON_HIGHLIGHT = "iconhighlight";

    public static final String ICON_BG = "iconbg";

    /**
     * Its icon children are collected into an ordered list instead of a map.
     */
    public static final String ICON_BG_LIST = "iconbg_list";

    public static final String OVERLAY_COLOR = "overlay_color_new";

    public static final String FOLDER_MIDDLE = "folder_middle";

    // 文件夹上添盖元素
    public static final String FOLDER_SECOND_TOP = "folder_secondtop";

    public static final String FOLDER_PADDING = "folder_padding";

    public static final String FOLDER = "folder";

    public static final String FOLDER_BG = "folder_bg";

    public static final String ICON_CROP_PADDING = "icon_crop_padding";

    public static final String CHANGE_WP_ARROW = "changewp_arrow";

    public static final String CLEAN_SCALE = "clean_scale";

    public static final String SCREEN_EFFECT = "screen_effect";

    public static final String CLEAN_BG = "clean_bg";

    public static final String SINGLE_WALLPAPER = "single_wallpaper";

    /**
     * Every child element of this model goes into a nested map, whatever its tag.
     */
    public static final String MODEL_3D = "3d_model";

    public static final String TEXTURE_CHARTLET = "texture_chartlet_new";


}
