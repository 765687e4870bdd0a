/*
 * Keeps one CircleTexture per exact width and height pair, found by linear search and never
 * removed; size and obtain need init to have run first.
 */
package com.cmcm.gl.engine.texture3;

import java.util.ArrayList;

public class OvalCache {

    private static ArrayList cache;

    public static int size() {
        return cache.size();
    }


    public static CircleTexture obtain(float width, float height) {

        CircleTexture t;

        for (Object o : cache) {
            CircleTexture line = (CircleTexture) o;
            if (line.matches(width, height)) {
                return line;
            }
        }

        t = new CircleTexture(width, height);
        cache.add(t);

        return t;
    }


    public static void init() {
        cache = new ArrayList();

    }
}
