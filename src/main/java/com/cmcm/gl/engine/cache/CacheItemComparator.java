/*
 * Orders cache items by ascending frameNumber, treating a null item as frame 0, so the least
 * recently stamped items sort first; for frames 5 and 9, compare returns -4.
 */
package com.cmcm.gl.engine.cache;

import java.util.Comparator;

class CacheItemComparator implements Comparator{
    @Override
    public int compare(Object lhs, Object rhs) {
        CacheItem leftFb = (CacheItem) lhs;
        CacheItem rightFb = (CacheItem) rhs;
        return compareFrames(leftFb, rightFb);
    }

    public int compareFrames(CacheItem leftFb, CacheItem rightFb) {
        int leftFrame = 0;
        int rightFrame = 0;
        if (leftFb != null) {
            leftFrame = leftFb.frameNumber;
        }
        if (rightFb != null) {
            rightFrame = rightFb.frameNumber;
        }
        return leftFrame - rightFrame;
    }
}
