/*
 * A live view of a WeakValueMap's values. Every call goes to the map, so clear() empties the map
 * itself. Iteration uses HashIterator with a ValueMapper that turns each live entry into its
 * value.
 */
package com.cmcm.gl.engine.texture;

import java.util.AbstractCollection;
import java.util.Iterator;

class ValueCollection extends AbstractCollection {
    final WeakValueMap map;

    ValueCollection(WeakValueMap map) {
        this.map = map;
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean contains(Object object) {
        return map.containsValue(object);
    }

    @Override
    public Iterator iterator() {
        return new HashIterator(map, new ValueMapper(this));
    }

    @Override
    public int size() {
        return map.size();
    }

}
