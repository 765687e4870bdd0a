/*
 * Turns launcher_theme_config.xml into a map keyed by model name, driven by XmlConfigReader's tag
 * walk: isRootTag creates the map at themeConfigs, and handleTag gets each later start tag.
 * Ordinary models map straight to their ThemeItemInfo, weather, menu, pageindicator and
 * shortcutbar map to a nested map of their icon entries, and iconbg_list maps to a list of them,
 * so values are of mixed types despite the declared generic type.
 */
package com.telbenex.launcher.theme.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ThemeConfigXmlReader extends XmlConfigReader {
	/**
	 * Taken from the first attribute of the first model tag and reused for every later tag this
	 * instance reads.
	 */
	private String namespace;
	private XmlAttributeParser attrReader;
	/**
	 * Name from the most recent model tag whose attributes parsed; later icon tags are grouped
	 * under it whatever their nesting.
	 */
	private String currentModel;

	@Override
	public Object parseFile(String path) {
		return parseConfigs(path);
	}

	@Override
	public void reset() {
		// do nothing
	}

	@Override
	public boolean isRootTag(XmlPullParser parser, String name) {
		if (!"themeConfigs".equals(name)) return false;

		// A fresh map per parse, so entries from an earlier file don't carry over.
		result = new HashMap<String, HashMap<String, ThemeItemInfo>>();
		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleTag(XmlPullParser parser, String name) {
    	if ("model".equals(name)) {
            if (namespace == null ) {
            	namespace = parser.getAttributeNamespace(0);
            }

            ThemeItemInfo info = null;
            if (attrReader != null)
                info = (ThemeItemInfo) attrReader.parse(parser, "config_drawable", namespace);
            if (null != info) {
            	currentModel = info.name;
            	if (currentModel != null) {
            		if (!"weather".equals(currentModel) && 
            				!"menu".equals(currentModel) &&
            				!"pageindicator".equals(currentModel) &&
            				!"shortcutbar".equals(currentModel) &&
            				!"iconbg_list".equals(currentModel))
            			((HashMap<String, ThemeItemInfo>) result).put(currentModel, info);
                }
            } 
    	} else if (("weather".equals(currentModel) || 
    			"menu".equals(currentModel) ||
    			"pageindicator".equals(currentModel) ||
    			"shortcutbar".equals(currentModel)) &&
    			"icon".equals(name)) {
    		
    		ThemeItemInfo info = null;
            if (attrReader != null)
                info = (ThemeItemInfo) attrReader.parse(parser, "config_drawable", namespace);
            
            // The group map is created by the first icon tag, since the grouped model itself is
            // never put into result.
            HashMap<String, ThemeItemInfo> models = ((HashMap<String, HashMap<String, ThemeItemInfo>>)result).get(currentModel);
            if (models == null) {
            	models = new HashMap<String, ThemeItemInfo>();
            	((HashMap<String, HashMap<String, ThemeItemInfo>>)result).put(currentModel, models);
            }
            models.put(info.name, info);
    	} else if ("iconbg_list".equals(currentModel) &&
    			"icon".equals(name)) {
    		ThemeItemInfo info = null;
            if (attrReader != null)
                info = (ThemeItemInfo) attrReader.parse(parser, "config_drawable", namespace);
            
            List<ThemeItemInfo> list = ((List<ThemeItemInfo>)((HashMap<String, List<ThemeItemInfo>>) result).get(currentModel));
            if (list == null) {
            	list = new ArrayList<ThemeItemInfo>();
            	((HashMap<String, List<ThemeItemInfo>>)result).put(currentModel, list);
            }
            list.add(info);
    	}
	}

	@SuppressWarnings("unchecked")
	public HashMap<String, HashMap<String, ThemeItemInfo>> parseConfigs(String filepath) {
		// Calls the base implementation directly; calling parseFile here would loop back into this
		// method forever.
		return (HashMap<String, HashMap<String, ThemeItemInfo>>) super.parseFile(filepath);
	}

    public void setAttrReader(XmlAttributeParser reader) {
        this.attrReader = reader;
    }
}
