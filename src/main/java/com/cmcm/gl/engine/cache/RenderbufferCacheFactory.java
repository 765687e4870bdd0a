/*
 * ObjectPool subclass whose create override supplies fresh, unallocated RenderbufferCache
 * instances.
 */
package com.cmcm.gl.engine.cache;

import com.cmcm.gl.engine.pool.ObjectPool;

class RenderbufferCacheFactory extends ObjectPool {
    @Override
    public Object create() {
        return createCache();
    }

    public RenderbufferCache createCache() {
        return new RenderbufferCache();
    }
}
