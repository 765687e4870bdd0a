package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

/**
 * One file of an IconGroup: its config name, the value written in the config and the file path.
 */
public class IconEntry {
    public final String name;
    public final String value;
    public final String path;

    public IconEntry(String name, String value, String path) {
        this.name = name;
        this.value = value;
        this.path = path;
    }
}
