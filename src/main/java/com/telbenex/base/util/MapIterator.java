/*
 * Walks the keys (offset 0) or values (offset 1) of a MapCollections by index. Removal goes
 * through colRemoveAt and keeps the cursor on the next element.
 */
package com.telbenex.base.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the keys (offset 0) or values (offset 1) of a MapCollections; remove writes through.
 */
final class MapIterator implements Iterator {

    private final MapCollections mMap;
    private final int mOffset;
    /**
     * Taken at construction and lowered by each remove. Changes made to the map in any other way
     * are not seen.
     */
    private int mSize;
    private int mIndex;
    private boolean mCanRemove;

    MapIterator(MapCollections map, int offset) {
        mMap = map;
        mOffset = offset;
        mSize = map.colGetSize();
    }

    public boolean hasNext() {
        return mIndex < mSize;
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = mMap.colGetEntry(mIndex, mOffset);
        mIndex++;
        mCanRemove = true;
        return result;
    }

    public void remove() {
        // Only one remove is allowed after each next.
        if (!mCanRemove) {
            throw new IllegalStateException();
        }
        // Stepping back keeps the cursor on the element that shifted down. After next returns
        // index 2, mIndex is 3; remove sets it to 2 and removes index 2, so the next call to next
        // returns the old index 3.
        mIndex--;
        mSize--;
        mCanRemove = false;
        mMap.colRemoveAt(mIndex);
    }
}
