/*
 * Adapts ElementFactory to icon parsing: create passes the parser and namespace to
 * ThemeLoader.parseIconEntry and returns its IconEntry2, ignoring the tag name.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import org.xmlpull.v1.XmlPullParser;

final class IconElementFactory implements ElementFactory{
	@Override
	public Object create(XmlPullParser parser, String tagName,String namespace) {
		return createIcon(parser, tagName, namespace);
	}

	public IconEntry2 createIcon(XmlPullParser parser, String tagName,String namespace) {
		IconEntry2 icon = ThemeLoader.parseIconEntry(namespace, parser);
		return icon;
	}
}
