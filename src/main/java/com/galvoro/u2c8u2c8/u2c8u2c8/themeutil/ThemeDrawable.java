package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

public class ThemeDrawable extends IconEntry2
{

    public String themeName;
    public String basePath;

    public ThemeDrawable(String basePath, String name, String themeName)
    {
        this.basePath = basePath;
        this.name = name;
        this.themeName = themeName;
    }

    /**
     * Returns basePath + "/theme/" + themeName, e.g. "a" and "blue" give "a/theme/blue"; returns
     * null when themeName is null.
     */
    public String themePath()
    {
        if (themeName != null)
        {
            return basePath + "/" +"theme"+"/"+ themeName ;
        } else
            return null;
    }
}
