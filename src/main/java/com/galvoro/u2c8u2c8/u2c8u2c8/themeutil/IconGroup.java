package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import java.util.ArrayList;
import java.util.List;

/**
 * A named set of theme files, such as the sounds of a "sounds" config model, with the path the
 * model gives.
 */
public class IconGroup {
    private String name;
    private String path;
    private final List<IconEntry> items = new ArrayList<IconEntry>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<IconEntry> getItems() {
        return items;
    }
}
