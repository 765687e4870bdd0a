/*
 * Supplies new TextTexture instances to the ObjectPool that TextTexture.obtain acquires from.
 */
package com.cmcm.gl.engine.texture3;

import com.cmcm.gl.engine.pool.ObjectPool;

class TextEntryFactory extends ObjectPool {

    @Override
    public Object create() {
        return createEntry();
    }

    public TextTexture createEntry() {
        return new TextTexture();
    }
}
