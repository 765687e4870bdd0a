/*
 * Strategy that turns the parser's current position, with a namespace and name, into a value.
 */
package com.telbenex.launcher.theme.base;

import org.xmlpull.v1.XmlPullParser;

interface XmlAttributeParser {
    Object parse(XmlPullParser parser, String nameSpace, String name);
}
