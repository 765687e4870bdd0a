/*
 * Holds a theme item's name, type and id; no constructor sets id, so it stays 0.
 */
package com.telbenex.launcher.theme.base;

public class ThemeItemInfo {
    public ThemeItemInfo() {

    }

    public ThemeItemInfo(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String name;
    public int type;
    public int id;
}
