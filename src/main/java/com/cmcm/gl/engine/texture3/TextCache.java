/*
 * Caches TextTexture instances by text, paint and shadow state, creating a measured texture on a
 * miss and never removing entries.
 */
package com.cmcm.gl.engine.texture3;

import android.graphics.Paint;
import android.graphics.Rect;

import com.cmcm.gl.engine.pool.ObjectList;
import com.cmcm.gl.view.GLES20RecordingCanvas;

public class TextCache {

    public static final int DEFAULT_FLAG = 1;

    public static int size() {
        return textCache.size();
    }


    public static TextTexture obtain(String string, Paint paint, GLES20RecordingCanvas Ecanvas) {

        TextTexture t;

        for (Object o : textCache) {
            t = (TextTexture) o;
            if (t!=null && t.matches(string, paint, Ecanvas)) {
                return t;
            }
        }

        // Sizes a new texture to the text's tight bounds plus one clear pixel on each side.
        Rect textBound = new Rect();
        paint.getTextBounds(string, 0, string.length(), textBound);
        final int w = textBound.width();
        int h = textBound.height();

        if (w <= 0 || h <= 0) {
            //宽或高为0，不放到cache里
            t = null;
        } else {
            h += 2;

            t = TextTexture.obtain();
            t.text = string;
            t.prepare(Ecanvas,paint);

            // Shifts drawing so the glyph box starts at pixel 1: bounds left 2, top -20, width 30,
            // height 25 give a 32 by 27 texture, drawn at x -1 on baseline 21.
            t.left = (-textBound.left + 1);
            t.ascent = (-textBound.top + 1);

            t.setWidth(w + 2);// 为了使字体不被截断
            t.setHeight(h);

            textCache.add(t);
        }
        return t;
    }


    public static void init() {
        textCache = new ObjectList();
    }

    private static ObjectList textCache;


}
