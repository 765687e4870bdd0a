/*
 * Pool factory producing PoolItem objects with an empty name and zero flags.
 */
package com.cmcm.gl.engine;

import com.cmcm.gl.engine.pool.ObjectPool;

class ItemFactory extends ObjectPool {
    @Override
    public Object create() {
        return newItem();
    }

    public PoolItem newItem() {
        PoolItem item = new PoolItem();
        item.name = "";
        item.flags = 0;
        return item;
    }
}
