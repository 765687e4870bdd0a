/*
 * Small record of name, flags and value, obtained from and returned to a shared static pool.
 */
package com.cmcm.gl.engine;

class PoolItem {
    public String name;
    public int flags;
    public String value;

    public static PoolItem obtain() {
        return (PoolItem)FACTORY.acquire();
    }

    public static void recycle(PoolItem item) {
        FACTORY.release(item);
    }


    private static ItemFactory FACTORY = new ItemFactory();
}
