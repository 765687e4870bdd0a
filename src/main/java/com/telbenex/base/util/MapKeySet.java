/*
 * Set view over the keys of a MapCollections store, reading column 0 of each entry through its col
 * methods. Removals and clear write through to the store, while add and addAll throw because a key
 * alone cannot form an entry.
 */
package com.telbenex.base.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

final class MapKeySet implements Set {

    final MapCollections map;

    MapKeySet(MapCollections map) {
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
        return map.colIndexOfKey(object) >= 0;
    }

    public boolean containsAll(Collection collection) {
        return MapCollections.containsAllHelper(map.colGetMap(), collection);
    }

    public boolean equals(Object object) {
        return MapCollections.equalsSetHelper(this, object);
    }

    public int hashCode() {
        Object element;
        int hashCode = 0;
        // Sums the key hashes and counts a null key as 0, which the Set contract requires so that
        // equal sets of any type hash the same. For example, keys "a" and null give 97 + 0 = 97.
        for (int i = map.colGetSize() - 1; i >= 0; i--) {
            element = map.colGetEntry(i, 0);
            hashCode += (element == null) ? 0 : element.hashCode();
        }

        return hashCode;
    }

    public boolean isEmpty() {
        return map.colGetSize() == 0;
    }

    public Iterator iterator() {
        return new MapIterator(map, 0);
    }

    public boolean remove(Object object) {
        // Removes the entry at the index that colIndexOfKey returns, and returns false without
        // touching the store when the index is negative.
        int index = map.colIndexOfKey(object);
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
        return MapCollections.removeAllHelper(map.colGetMap(), collection);
    }

    public boolean retainAll(Collection collection) {
        return MapCollections.retainAllHelper(map.colGetMap(), collection);
    }

    public int size() {
        return map.colGetSize();
    }

    public Object[] toArray() {
        return map.colToArray(0);
    }

    public Object[] toArray(Object[] array) {
        return map.colToArray(array, 0);
    }
}
