/*
 * Keeps one RoundRectTexture per radius pair and stroke width, found by linear search and never
 * removed; size and obtain need init to have run first.
 */
package com.cmcm.gl.engine.texture3;

import android.graphics.Paint;

import java.util.ArrayList;

public class RoundRectCache {


    private static ArrayList cache;

    public static int size() {
        return cache.size();
    }


    public static RoundRectTexture obtainRoundRect(float rX, float rY, Paint paint) {

        RoundRectTexture roundRect;

        // A null paint throws inside matches once the cache holds any entry.
        for (int i = 0; i < cache.size(); i++) {
            roundRect = (RoundRectTexture) cache.get(i);
            if (roundRect.matches(rX, rY, paint))
                return roundRect;
        }

        roundRect = new RoundRectTexture(rX, rY, paint);
        cache.add(roundRect);

        return roundRect;
    }


    public static void init() {
        cache = new ArrayList();

    }
}
