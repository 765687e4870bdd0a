package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import org.xmlpull.v1.XmlPullParser;

/**
 * Config entries of an unpacked source folder: resource references (DrawableIcon).
 */
final class AppPathElementFactory implements ElementFactory {
    @Override
    public Object create(XmlPullParser parser, String name, String namespace) {
        return ThemeLoader.readSkinElementAttr(namespace, parser);
    }
}
