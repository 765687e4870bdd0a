/*
 * Theme entry that keeps a base path and theme name and joins them into the theme's directory
 * path.
 */
package com.telbenex.launcher.theme.base;

public class ThemeItem extends ThemeItemInfo {

    public String themeName;
    public String basePath;

    public ThemeItem(String basePath, String name, String theme) {
        this.basePath = basePath;
        this.name = name;
        this.themeName = theme;
    }

    public String getThemePath() {
        // Example: basePath "/a" and themeName "blue" give "/a/theme/blue"; a null themeName gives
        // null rather than "/a/theme/null".
        return themeName != null ? basePath + "/theme/" + themeName : null;
    }
}
