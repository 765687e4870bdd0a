/*
 * Provides static helpers for reading a theme's XML configuration: loadThemeConfigs checks the
 * theme directory and wraps the parsed map in a SparseArray, parseConfigFile runs a
 * ThemeConfigXmlReader over the theme's config file, and nextStartTagName is the step
 * XmlConfigReader uses to find the root element.
 */
package com.telbenex.launcher.theme.base;

import android.util.SparseArray;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ThemeConfigParser {
	public static final String TAG = "ThemeConfigUtil";

	private static final String TAG_THEME_CONFIGS = "themeConfigs";
    private static final String TAG_MODEL = "model";
    private static final String TAG_ICON = "icon";
    private static final String TAG_AUDIO = "audio";
    private static final String ATTR_CONFIG_DRAWABLE = "config_drawable";
    private static final String ATTR_CONFIG_AUDIO = "config_audio";

    /**
     * Builds a ThemeItem from the config_name attribute and the attribute named by layout, falling
     * back to config_value when that attribute is absent.
     */
    static ThemeItem readConfigEntry(String parent, String layout, String namespace,
            XmlPullParser parser) {
        String name = parser.getAttributeValue(namespace, "config_name");
        String bitmapKey = parser.getAttributeValue(namespace, layout);
        if (bitmapKey == null) {
            bitmapKey = parser.getAttributeValue(namespace, "config_value");
        }
        return new ThemeItem(parent, name, bitmapKey);
    }

    static final String nextStartTagName(XmlPullParser parser) throws IOException, XmlPullParserException {
        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT) {
            // All the skipping happens in the loop condition.
            ;
        }

        // Reaching END_DOCUMENT without any start tag, as with an empty file, throws instead of
        // returning null.
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        return parser.getName();
    }

    public static SparseArray loadThemeConfigs(File themeDirectory) {
    	if (themeDirectory == null || !themeDirectory.exists() || !themeDirectory.isDirectory())
    		return null;
    	SparseArray res = new SparseArray();
    	HashMap<String, HashMap<String, ThemeItemInfo>> themeCfgs = parseConfigFile(themeDirectory.getAbsolutePath());
    	// Key 2 is only set when at least one entry was read, so a missing or empty config gives
    	// an empty array, while a missing directory gives null.
    	if (themeCfgs != null && themeCfgs.size() > 0)
    		res.put(2, themeCfgs);
    	return res;
    }

    public static HashMap<String, HashMap<String, ThemeItemInfo>> parseConfigFile(String path) {
    	// The path is the theme root; the config is read from its theme subfolder, and the
    	// attribute parser is given the root.
    	String filepath = path + "/theme/launcher_theme_config.xml";
    	ThemeConfigXmlReader reader = new ThemeConfigXmlReader();
    	reader.setAttrReader(new KeyedXmlAttributeParser(path));
    	return reader.parseConfigs(filepath);
    }
}
