/*
 * Initialises the texture cache and gives the text and shape caches empty lists.
 */
package com.cmcm.gl.engine.texture3;

import com.cmcm.gl.engine.texture.TextureCache;

public class EngineCaches {

    public static void initAll() {
        TextureCache.init();
        TextCache.init();
        LineCache.init();
        RoundRectCache.init();
        OvalCache.init();
    }
}
