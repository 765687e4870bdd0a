/*
 * Template for reading one XML file into a single result object. parseFile opens the file, finds
 * the root tag and asks shouldParse whether to continue, then passes every start tag below the
 * root to onElement. Subclasses build result in those callbacks, and parseFile returns it. onStart
 * is declared but never called here.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;

import org.xmlpull.v1.XmlPullParser;

public abstract class XmlConfigReader {

	public Object result;

	public abstract boolean shouldParse(XmlPullParser paramXmlPullParser, String paramString);

	public abstract void onStart();

	public abstract void onElement(XmlPullParser paramXmlPullParser, String paramString);
	public Object parseFile(String filepath) {
		FileInputStream is = null;
		try {

			File file = new File(filepath);
			if (!file.exists()) {
				// A missing file gives null without opening a stream.
				return null;
			}
			XmlPullParser parser = Xml.newPullParser();
			is = new FileInputStream(file);
			parser.setInput(is, "UTF-8");
			String root = ThemeLoader.skipToStartTag(parser);
			int outerDepth = parser.getDepth();
			if (shouldParse(parser, root)) {

				while (true) {
					int type = parser.next();
					// The loop stops at the root's closing tag.
					if ((type == XmlPullParser.END_TAG) && (parser.getDepth() <= outerDepth)) {
						break;
					}
					if (type == XmlPullParser.END_DOCUMENT) {
						break;
					}
					if (type == XmlPullParser.START_TAG) {
						onElement(parser, parser.getName());
					}
				}
				return result;
			}
		} catch (Exception e) {
			// on failure hand back whatever was collected so far
			return result;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception ignored) {
				}
			}
		}
		// Reached only when shouldParse rejects the root.
		return null;
	}
}
