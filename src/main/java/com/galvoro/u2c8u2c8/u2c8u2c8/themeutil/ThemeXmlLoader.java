/*
 * Builds a SparseArray keyed by icon type from an XML document whose root element is themeIcons;
 * each value maps an icon's name to its IconEntry2. shouldParse starts a fresh result only for a
 * themeIcons root. onElement then gets each element in document order. An icons element sets the
 * current type, and each icon element after it is built by the resource loader and filed under
 * that type. The namespace of the first attribute seen is reused for every later attribute lookup.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import android.util.SparseArray;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads a theme directory's app_theme_icons.xml (themeIcons, then icons elements with an
 * icon_type, each holding icon elements) into a SparseArray of name-to-entry maps by icon type.
 * The entries come from the resource loader.
 */
class ThemeXmlLoader extends XmlConfigReader {
    private ElementFactory resourceLoader;
    private String namespace;
    /**
     * -1 means no icons element with an icon_type is in effect, so icon elements are ignored.
     */
    private int iconType = -1;

    public void setResourceLoader(ElementFactory loader) {
        resourceLoader = loader;
    }

    @Override
    public boolean shouldParse(XmlPullParser parser, String name) {
        if ("themeIcons".equals(name)) {
            result = new SparseArray<HashMap<String, IconEntry2>>();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onElement(XmlPullParser parser, String name) {
        // Taken once, from the first element that has attributes, and then kept for the rest of
        // the document.
        if (namespace == null && parser.getAttributeCount() > 0) {
            namespace = parser.getAttributeNamespace(0);
        }
        if ("icons".equals(name)) {
            String type = parser.getAttributeValue(namespace, "icon_type");
            // A missing icon_type resets the type to -1, so the icons under that element are
            // dropped. A non-numeric value makes Integer.parseInt throw NumberFormatException.
            iconType = type == null ? -1 : Integer.parseInt(type.trim());
        } else if ("icon".equals(name) && iconType != -1 && resourceLoader != null) {
            IconEntry2 icon = (IconEntry2) resourceLoader.create(parser, name, namespace);
            // An entry without a name can't be keyed, so it is skipped.
            if (icon == null || icon.name == null) {
                return;
            }
            icon.type = iconType;
            SparseArray<HashMap<String, IconEntry2>> types = (SparseArray<HashMap<String, IconEntry2>>) result;
            // Each type's map is created the first time an icon of that type arrives.
            HashMap<String, IconEntry2> icons = types.get(iconType);
            if (icons == null) {
                icons = new HashMap<String, IconEntry2>();
                types.put(iconType, icons);
            }
            // A second icon with the same name in one type replaces the first.
            icons.put(icon.name, icon);
        }
    }
}
