/*
 * Serializable holder of a theme's name, path, enabled flag, timestamp and two untyped lists,
 * items and children, with plain getters and setters and no checks. The lists are stored and
 * returned as the same references, so callers share them.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import java.io.Serializable;
import java.util.List;

public class ThemeInfo implements Serializable
{

    private String name;

    private String path;

    /**
     * Starts false until setEnabled is called.
     */
    private boolean enabled = false;

    /**
     * Raw List with no element type, so readers must cast its elements.
     */
    private List items;

    private long timestamp;

    private List children;

    public String getName()
    {
        return name;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public void setChildren(List children)
    {
        this.children = children;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public List getChildren()
    {
        return children;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setItems(List items)
    {
        this.items = items;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public List getItems()
    {
        return items;
    }

    public String getPath()
    {
        return path;
    }

}
