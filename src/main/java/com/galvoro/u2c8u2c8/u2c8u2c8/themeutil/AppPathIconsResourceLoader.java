package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import org.xmlpull.v1.XmlPullParser;

/**
 * App icons of an unpacked theme directory: files under themePath/theme (ThemeDrawable).
 */
final class AppPathIconsResourceLoader implements ElementFactory {
    private final String themePath;

    AppPathIconsResourceLoader(String themePath) {
        this.themePath = themePath;
    }

    @Override
    public Object create(XmlPullParser parser, String name, String namespace) {
        return ThemeLoader.readPicItem(themePath, namespace, parser);
    }
}
