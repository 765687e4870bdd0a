/*
 * Maps each map entry to its value; the ValueCollection it is built with is kept but not read
 * here.
 */
package com.cmcm.gl.engine.texture;

import java.util.Map;

class ValueMapper implements EntryMapper {
    final ValueCollection owner;

    ValueMapper(ValueCollection owner) {
        this.owner = owner;
    }

    /**
     * Returns the entry's value.
     */
    @Override
    public Object apply(Map.Entry mapentry) {
        return mapentry.getValue();
    }
}
