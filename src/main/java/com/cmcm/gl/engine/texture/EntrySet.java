package com.cmcm.gl.engine.texture;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * A live view of a WeakValueMap's entries whose keys are still reachable.
 */
class EntrySet extends AbstractSet {
    final WeakValueMap map;

    EntrySet(WeakValueMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new HashIterator(map, new EntryIdentityMapper(this));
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
