/*
 * Keeps one LineTexture per distinct stroke width, found by linear search and never removed; size
 * and obtain need init to have run first, since the list starts null.
 */
package com.cmcm.gl.engine.texture3;

import android.graphics.Paint;

import java.util.ArrayList;

public class LineCache {


    private static ArrayList cache;

    public static int size() {
        return cache.size();
    }


    public static LineTexture obtain(Paint paint) {

        LineTexture t;

        for (Object o : cache) {
            LineTexture line = (LineTexture) o;
            if (line.matches(paint)) {
                return line;
            }
        }

        t = new LineTexture();
        t.updateFrom(paint);
        cache.add(t);

        return t;
    }


    public static void init() {
        cache = new ArrayList();

    }
}
