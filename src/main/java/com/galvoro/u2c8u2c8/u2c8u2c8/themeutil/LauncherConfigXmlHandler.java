package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import org.xmlpull.v1.XmlPullParser;

/**
 * Config entries of an unpacked theme directory: files under themePath/theme (ThemeDrawable). The
 * name passed to create is the attribute read first, config_value the fallback.
 */
final class LauncherConfigXmlHandler implements ElementFactory {
    private final String themePath;

    LauncherConfigXmlHandler(String themePath) {
        this.themePath = themePath;
    }

    @Override
    public Object create(XmlPullParser parser, String name, String namespace) {
        return ThemeLoader.readConfigItem(themePath, name, namespace, parser);
    }
}
