package com.telbenex.launcher.theme.base;

/**
 * diy配置文件约定.
 */

public interface DiyConfigKeys {
    /**
     * 配置文件名.
     */
    String CONFIG_FILE = "diy.config";

    /**
     * 键值:是否使用在线壁纸.
     */
    String IS_USING_ONLINE_WALLPAPER = "isUsingOnLineWallpaper";

    /**
     * 键值:是否为本地diy.
     */
    String IS_LOCAL_DIY = "isLocalDiy";
}
