/*
 * Binds a fixed key into XmlAttributeParser: parse forwards the key, group, name and parser to
 * ThemeConfigParser.readConfigEntry and returns its result unchanged.
 */
package com.telbenex.launcher.theme.base;

import org.xmlpull.v1.XmlPullParser;

final class KeyedXmlAttributeParser implements XmlAttributeParser {
    final String key;

    KeyedXmlAttributeParser(String key) {
        this.key = key;
    }

    @Override
    public Object parse(XmlPullParser parser, String group, String name) {
        return ThemeConfigParser.readConfigEntry(key, group, name, parser);
    }
}
