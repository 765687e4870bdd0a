/*
 * Reuses ARGB_8888 bitmaps of an exact size through soft references that the collector may clear.
 */
package com.cmcm.gl.engine.texture3;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

class BitmapPool {

    public BitmapPool() {
    }

    /**
     * Returns the first live, unrecycled bitmap of exactly this size, else creates and pools one;
     * returned bitmaps stay pooled, so a later same-size call gets the same bitmap.
     */
    public Bitmap obtain(int width, int height) {

        ArrayList pool = this.pool;

        Bitmap bmp = null;
        final int size = pool.size();
        ArrayList recycleList = this.recycleList;

        SoftReference border;
		for (int i = 0; i < size; i++) {

            border = (SoftReference) pool.get(i);
            bmp = (Bitmap) border.get();
			if (bmp != null && !bmp.isRecycled()) {
                if (bmp.getWidth() == width && bmp.getHeight() == height)
					break;
            } else {
                recycleList.add(border);
            }
            bmp = null;
        }

        // Dead entries are removed after the scan so the index loop above never skips any.
        final int count = recycleList.size();
        for (int i = 0; i < count; i++) {

            pool.remove(recycleList.get(i));
        }
		recycleList.clear();

        if (bmp == null) {
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pool.add(new SoftReference(bmp));
        }
        return bmp;
    }

    private ArrayList pool = new ArrayList();

    private ArrayList recycleList = new ArrayList();
}
