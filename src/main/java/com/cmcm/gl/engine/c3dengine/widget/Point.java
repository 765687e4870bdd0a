/*
 * A Path that also records each vertex it is given and carries its own fading alpha. Strokes are
 * built only through saveMoveTo and saveLineTo so the point list mirrors the path. reduceAlpha
 * reads the owning widget's frame counts on each call.
 */
package com.cmcm.gl.engine.c3dengine.widget;

import android.graphics.Path;

import java.io.Serializable;
import java.util.ArrayList;

class Point extends Path implements Serializable {
    final WipeWaterRectangle widget;
    public int alpha = 255;
    private int mCount = 0;
    private int mInterval = 0;
    private ArrayList pathPoints = new ArrayList<float[]>();

    public Point(WipeWaterRectangle r) {
        super();
        widget = r;
    }

    public void addPathPoints(float[] point) {
        pathPoints.add(point);
    }

    /**
     * Called once per draw of this stroke. The first mIntervalFrame+1 calls only count up. After
     * that, alpha drops by one every mEachInFrame calls. With 120 and 5, that is 121 waiting calls
     * plus 255*5 = 1275 fading calls, and alpha is then clamped at 0.
     */
    public void reduceAlpha() {
        // 透明度逐渐减少
        if (mInterval > widget.mIntervalFrame) {
            mCount++;
            if (mCount % widget.mEachInFrame == 0) {
                alpha--;
                if (alpha < 0) {
                    alpha = 0;
                }
            }
        } else {
            mInterval++;
        }
    }

    public void saveLineTo(float x, float y) {
        super.lineTo(x, y);
        addPathPoints(new float[]{x, y});
    }

    public void saveMoveTo(float x, float y) {
        super.moveTo(x, y);
        addPathPoints(new float[]{x, y});
    }

    /**
     * Adds a one-pixel diagonal segment from the first vertex, so a stroke with no moves still
     * draws a visible dot.
     */
    public void savePoint() {
        if (pathPoints.size() > 0) {
            final float[] point = (float[]) pathPoints.get(0);
            saveLineTo(point[0] + 1, point[1] + 1);
        }
    }
}
