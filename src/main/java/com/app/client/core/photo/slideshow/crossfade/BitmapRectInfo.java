/*
 * Holds a bitmap together with a float array read as {width, height}. Both fields are stored and
 * returned by plain accessors, with no checks and with the array reference kept as given.
 */
package com.app.client.core.photo.slideshow.crossfade;

import android.graphics.Bitmap;

public class BitmapRectInfo {

    /**
     * Reports -1 for any part whose bitmap or size array is null. A non-null rectangleSize is read
     * at indices 0 and 1, so it needs at least two elements.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("finalBitmap w = ").append((finalBitmap == null ? -1 : finalBitmap.getWidth()));
        sb.append(" h = ").append((finalBitmap == null ? -1 : finalBitmap.getHeight()));
        sb.append("; rectangleSize w = ").append(rectangleSize == null ? -1 : rectangleSize[0]);
        sb.append(" h = ").append(rectangleSize == null ? -1 : rectangleSize[1]);

        return sb.toString();
    }

    public float[] getRectangleSize() {
        return rectangleSize;
    }
    public Bitmap getFinalBitmap() {
        return finalBitmap;
    }

    private Bitmap finalBitmap;

    private float[] rectangleSize;

    public void setFinalBitmap(Bitmap finalBitmap) {
        this.finalBitmap = finalBitmap;
    }

    public void setRectangleSize(float[] rectangleSize) {
        this.rectangleSize = rectangleSize;
    }

}
