package com.cmcm.gl.engine.texture;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * A live view of a WeakValueMap's keys.
 */
class EntryMap extends AbstractSet {
    final WeakValueMap map;

    EntryMap(WeakValueMap map) {
        this.map = map;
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
        if (map.containsKey(key)) {
            map.remove(key);
            return true;
        }
        return false;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public void clear() {
        map.clear();
    }
}
