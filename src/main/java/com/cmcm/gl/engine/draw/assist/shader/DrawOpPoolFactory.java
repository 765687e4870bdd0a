/*
 * Object pool behind DrawOpPool whose create hook supplies fresh SpriteBatch instances, each
 * constructed with the argument 350.
 */
package com.cmcm.gl.engine.draw.assist.shader;

import com.cmcm.gl.engine.pool.ObjectPool;

class DrawOpPoolFactory extends ObjectPool {
    @Override
    public Object create() {
        return newDrawOp();
    }


    public SpriteBatch newDrawOp() {
        SpriteBatch batch = new SpriteBatch(350);
        return batch;
    }
}
