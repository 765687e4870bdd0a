package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

public class ThemeDrawable extends IconEntry2
{

    public String value;
    public String basePath;

    public ThemeDrawable(String basePath, String name, String value)
    {
        this.basePath = basePath;
        this.name = name;
        this.value = value;
    }

    /**
     * Returns basePath + "/theme/" + value, e.g. "a" and "blue" give "a/theme/blue"; returns
     * null when value is null.
     */
    public String themePath()
    {
        if (value != null)
        {
            return basePath + "/" +"theme"+"/"+ value ;
        } else
            return null;
    }
}
