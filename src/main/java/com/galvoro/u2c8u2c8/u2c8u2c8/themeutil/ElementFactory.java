/*
 * Single-method contract that turns the parser's current position into some parsed object.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import org.xmlpull.v1.XmlPullParser;

interface ElementFactory {
	public abstract Object create(XmlPullParser parser, String name, String descaption);
}
