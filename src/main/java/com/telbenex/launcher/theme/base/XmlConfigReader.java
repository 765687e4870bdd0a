/*
 * Walks an XML file for subclasses: parseFile finds the first start tag, lets isRootTag accept or
 * reject it, then passes every start tag inside the root, at any depth, to handleTag and returns
 * the result field that the subclass filled.
 */
package com.telbenex.launcher.theme.base;

import android.util.Xml;

import com.cm.depends.CommonUtils;

import java.io.File;
import java.io.FileInputStream;

import org.xmlpull.v1.XmlPullParser;

public abstract class XmlConfigReader {

    public Object result;

    public Object parseFile(String path) {
    	FileInputStream stream = null;
    	try {
    		File filepath = new File(path);
	        // A missing file returns null without touching result.
	        if (!filepath.exists()) return null;
	        stream = new FileInputStream(filepath);

	        XmlPullParser parser = Xml.newPullParser();
	        parser.setInput(stream, "UTF-8");
	        String name = ThemeConfigParser.nextStartTagName(parser);
	        // The root's depth, 1 in a well-formed file; the loop ends only at an end tag back at
	        // this depth, so a closing model tag at depth 2 doesn't stop it.
	        final int outerDepth = parser.getDepth();
	        if (!isRootTag(parser, name)) return null;

	        int type;
	        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
	                && ((type != XmlPullParser.END_TAG || parser.getDepth() > outerDepth))) {
	            if (type != XmlPullParser.START_TAG) {
	                continue;
	            }
	            name = parser.getName();
	            handleTag(parser, name);
	        }
    	} catch (Exception e) {
    		// a parse error keeps whatever was read so far
    	} finally {
    		CommonUtils.closeQuietly(stream);
    	}
        return result;
    }

    public abstract void reset();
    public abstract boolean isRootTag(XmlPullParser parser, String name);
    public abstract void handleTag(XmlPullParser parser, String name);

}
