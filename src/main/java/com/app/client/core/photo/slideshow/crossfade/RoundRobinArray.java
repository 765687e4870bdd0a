/*
 * Cycles through a fixed array. next returns the current item and advances the index with
 * wraparound, while peek and peekNext read the current and following items without moving it. A
 * null or empty array gives null and size 0.
 */
package com.app.client.core.photo.slideshow.crossfade;

public class RoundRobinArray {

    private int index;

    private Object[] items;

    public RoundRobinArray(Object... items) {
        this.items = items;
        this.index = 0;
    }

    // 传递每个元素进行切换
    public Object next() {
        if (items == null || items.length == 0) return null;
        Object n = items[index];
        index = (index + 1) % items.length;
        return n;
    }

    public int size() {
        return items == null ? 0 : items.length;
    }


    public Object peekNext() {
        if (items == null || items.length == 0) return null;
        // With two items and index 1, this wraps to index 0.
        int tempIndex = (index + 1) % items.length;
        return items[tempIndex];
    }

    public Object peek() {
        if (items == null || items.length == 0) return null;
        return items[index % items.length];
    }
}
