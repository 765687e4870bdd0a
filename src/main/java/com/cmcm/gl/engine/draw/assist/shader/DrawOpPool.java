/*
 * Static access to one shared pool of SpriteBatch objects: obtain casts the pool's result to
 * SpriteBatch, and recycle returns a batch to the same pool.
 */
package com.cmcm.gl.engine.draw.assist.shader;

public class DrawOpPool {
    private static DrawOpPoolFactory pool = new DrawOpPoolFactory();

    public static SpriteBatch obtain() {
        return (SpriteBatch) pool.acquire();
    }

    public static void recycle(SpriteBatch canvasOp) {
        pool.release(canvasOp);
    }

}
