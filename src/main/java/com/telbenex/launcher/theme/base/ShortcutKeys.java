/*
 * String identifiers for launcher shortcut actions: adding a widget, desktop settings, system
 * settings, setting the wallpaper, creating a folder, feedback and rating.
 */
package com.telbenex.launcher.theme.base;

public interface ShortcutKeys {
    /**
     * 添加小部件
     */
    String ADD_WIDGET = "add_widget";

    /**
     * 桌面设置
     */
    String DESKTOP_SETTING = "desktop_setting";

    /**
     * 系统设置
     */
    String SYS_SETTING = "sys_setting";

    /**
     *  设置壁纸
     */
    String SET_WALLPAPER = "set_wallpaper";

    /**
     * 新建文件夹
     */
    String NEW_FOLDER = "new_folder";

    /**
     * 意见反馈
     */
    String FEEDBACK = "feedback";

    /**
     * 评分
     */
    String SCORE = "score";
}
