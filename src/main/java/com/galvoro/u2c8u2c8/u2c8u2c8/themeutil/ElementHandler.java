package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads one compiled res/xml section of a theme package into result: beginSection is asked about
 * the root tag, then every element below it comes to onAttribute with its attributes resolved
 * through the section's styleable (ThemeConfigs or Icons).
 */
abstract class ElementHandler {

    public Object result;

    public abstract void onStart();

    public abstract void onAttribute(TypedArray sa, String name);

    public abstract boolean beginSection(String name);

    /**
     * Returns null when the package has no such xml resource, the root is not this handler's
     * section, or the file can't be read.
     */
    public Object parseSection(Context context, String appName, String xmlName, HashMap styleables) {
        Resources res = context.getResources();
        int id = ThemeLoader.getXmlResourceId(res, appName, xmlName);
        if (id <= 0) {
            return null;
        }
        XmlResourceParser parser = res.getXml(id);
        try {
            String root = ThemeLoader.skipToStartTag(parser);
            Object attrs = styleables.get(ThemeLoader.mapElementToTag(root));
            if (!(attrs instanceof int[]) || !beginSection(root)) {
                return null;
            }
            onStart();
            int outerDepth = parser.getDepth();
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                    && (type != XmlPullParser.END_TAG || parser.getDepth() > outerDepth)) {
                if (type == XmlPullParser.START_TAG) {
                    TypedArray sa = res.obtainAttributes(parser, (int[]) attrs);
                    onAttribute(sa, parser.getName());
                    sa.recycle();
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            parser.close();
        }
    }
}
