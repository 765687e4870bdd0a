/*
 * Holds the shared logic for the key and value views over a map stored by index. Subclasses supply
 * the size, the element at an index, lookups, removal and the backing Map. The array builders here
 * read through colGetEntry, and the static helpers run bulk operations on the Map.
 */
package com.telbenex.base.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Base of the live key and value views over an index-based map. Index 0 selects keys, 1 values.
 */
abstract class MapCollections {

    protected abstract int colGetSize();

    /**
     * offset picks the key (0) or the value (1) at index.
     */
    protected abstract Object colGetEntry(int index, int offset);

    protected abstract int colIndexOfKey(Object key);

    protected abstract int colIndexOfValue(Object value);

    protected abstract Map colGetMap();

    protected abstract void colRemoveAt(int index);

    protected abstract void colClear();

    public Object[] colToArray(int offset) {
        int size = colGetSize();
        Object[] result = new Object[size];
        for (int i = 0; i < size; i++) {
            result[i] = colGetEntry(i, offset);
        }
        return result;
    }

    /**
     * Follows Collection.toArray(T[]): uses the given array when it is large enough.
     */
    public Object[] colToArray(Object[] array, int offset) {
        int size = colGetSize();
        if (array.length < size) {
            // A new array of the same component type, so a String[] argument still yields a
            // String[].
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = colGetEntry(i, offset);
        }
        if (array.length > size) {
            // Marks the end when the array is larger: with size 2 and a length 4 array, slot 2
            // becomes null.
            array[size] = null;
        }
        return array;
    }

    public static boolean containsAllHelper(Map map, Collection collection) {
        for (Object key : collection) {
            // An empty collection gives true.
            if (!map.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    public static boolean removeAllHelper(Map map, Collection collection) {
        int size = map.size();
        for (Object key : collection) {
            map.remove(key);
        }
        // True only when some key was removed; absent keys and duplicates change nothing.
        return size != map.size();
    }

    public static boolean retainAllHelper(Map map, Collection collection) {
        int size = map.size();
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                // Removes through the key-set iterator, so the map changes while it is being
                // walked.
                it.remove();
            }
        }
        return size != map.size();
    }

    public static boolean equalsSetHelper(Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set other = (Set) object;
        // Sets hold no duplicates, so equal sizes plus containment means the same elements.
        return set.size() == other.size() && set.containsAll(other);
    }
}
