package com.cmcm.gl.engine.pool;

import java.util.ArrayList;

/**
 * A pool of reusable objects: acquire() hands out a pooled object or a new one from create(),
 * release() takes one back.
 */
public class ObjectPool {
    private final ArrayList<Object> free = new ArrayList<Object>();

    /** Makes a new object when the pool is empty. */
    public Object create() {
        return null;
    }

    public synchronized Object acquire() {
        int n = free.size();
        return n > 0 ? free.remove(n - 1) : create();
    }

    /** Returns false when the object is already in the pool. */
    public synchronized boolean release(Object object) {
        for (int i = 0; i < free.size(); i++) {
            if (free.get(i) == object) {
                return false;
            }
        }
        free.add(object);
        return true;
    }
}
