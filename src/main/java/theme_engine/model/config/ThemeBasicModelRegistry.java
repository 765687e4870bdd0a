/*
 * Describes the theme basic config model through three values: its seven element keys, a package
 * prefix and the path suffix of its XML file. Each key appended to the prefix gives the full name
 * of a node class in this package, such as theme_engine.model.config.Icon. getModelKeySet returns
 * the single static set itself, so a change to it shows in every instance.
 */
package theme_engine.model.config;

import java.util.HashSet;
import java.util.Set;

import theme_engine.ModelConstants;
import theme_engine.ModelDescriptor;

public class ThemeBasicModelRegistry implements ModelConstants, ModelDescriptor
{
    private static final Set KEYS = new HashSet();
    
    static {
        KEYS.add("Effect");
        KEYS.add("Icon");
        KEYS.add("IconText");
        KEYS.add("ThemeBasicConfig");
        KEYS.add("App");
        KEYS.add("AllApps");
        KEYS.add("Folder");
       
    }
    
    @Override
    public String getEntityFullClassnamePrefix()
    {
        return "theme_engine.model.config.";
    }

    @Override
    public Set getModelKeySet()
    {
        return KEYS;
    }
    
    @Override
    public String getPathSuffix()
    {
        return "/theme/theme_basic_config.xml";
    }    
}
