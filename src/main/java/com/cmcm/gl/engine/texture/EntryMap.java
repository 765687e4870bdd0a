/*
 * Presents a WeakValueMap's keys as a live set: iteration maps each entry to its key, and contains
 * and remove go straight to the map.
 */
package com.cmcm.gl.engine.texture;

import java.util.Iterator;

/**
 * A live view of a WeakValueMap's keys.
 */
class EntryMap extends EntrySet {

    EntryMap(WeakValueMap map) {
        super(map);
    }

    @Override
    public Iterator iterator() {
        return new HashIterator(map, new EntryKeyMapper(this));
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean remove(Object key) {
        // The check first lets remove report whether the key was present.
        if (map.containsKey(key)) {
            map.remove(key);
            return true;
        }
        return false;
    }
}
