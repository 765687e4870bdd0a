/*
 * Collection view over the values of a MapCollections store, reading column 1 of each entry.
 * Removing a value deletes its whole entry, key included. add and addAll throw because a value
 * alone cannot form an entry.
 */
package com.telbenex.base.util;

import java.util.Collection;
import java.util.Iterator;

final class MapValuesCollection implements Collection {

    final MapCollections map;

    MapValuesCollection(MapCollections map) {
        this.map = map;
    }

    public boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        map.colClear();
    }

    public boolean contains(Object object) {
        return map.colIndexOfValue(object) >= 0;
    }

    public boolean containsAll(Collection collection) {
        // Stops at the first element that is not found, so an empty argument returns true.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }

        return true;
    }

    public boolean isEmpty() {
        return map.colGetSize() == 0;
    }

    public Iterator iterator() {
        return new MapIterator(map, 1);
    }

    public boolean remove(Object object) {
        // Only the one entry at the index that colIndexOfValue returns is removed, so any other
        // entries with the same value stay.
        int index = map.colIndexOfValue(object);
        boolean successful;
        if (index >= 0) {
            map.colRemoveAt(index);
            successful = true;
        } else {
            successful = false;
        }

        return successful;
    }

    public boolean removeAll(Collection collection) {
        int size = map.colGetSize();

        boolean result = false;
        // After a removal, the loop lowers i to look at the same index again and lowers size to
        // match one fewer entry. For values [x, y, x] with x to remove, index 0 is removed, i is
        // lowered so index 0 is tested next, and size drops from 3 to 2.
        for (int i = 0; i < size; i++) {
            if (collection.contains(map.colGetEntry(i, 1))) {
                map.colRemoveAt(i);
                i--;
                size--;
                result = true;
            }
        }

        return result;
    }

    public boolean retainAll(Collection collection) {
        int size = map.colGetSize();

        boolean result = false;
        // Works like removeAll with the test inverted: an entry is removed when its value is not
        // in the argument, and the index and size are adjusted the same way.
        for (int i = 0; i < size; i++) {
            if (!collection.contains(map.colGetEntry(i, 1))) {
                map.colRemoveAt(i);
                i--;
                size--;
                result = true;
            }
        }

        return result;
    }

    public int size() {
        return map.colGetSize();
    }

    public Object[] toArray() {
        return map.colToArray(1);
    }

    public Object[] toArray(Object[] array) {
        return map.colToArray(array, 1);
    }
}
