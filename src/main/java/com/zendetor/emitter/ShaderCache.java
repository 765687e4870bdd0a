/*
 * Compiles each theme's vertex and fragment shader pair once and hands back the same wrapper on
 * later requests.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.shader.custom.CustomShader;
import com.zendetor.engine.core.EffectContext;

import java.util.HashMap;

/**
 * One shader per theme and pair of shader files (names in the theme directory).
 */
class ShaderCache {
    private static final HashMap<String, ShaderCache> CACHE = new HashMap<String, ShaderCache>();
    private final CustomShader shader;

    private ShaderCache(CustomShader shader) {
        this.shader = shader;
    }

    static ShaderCache obtain(EffectContext ctx, String vs, String fs) {
        // Theme path "/t" with "a.vs" and "a.fs" gives the key "/t|a.vs|a.fs"; the theme path
        // keeps equal file names of different themes apart.
        String key = ctx.getTheme().getPath() + "|" + vs + "|" + fs;
        ShaderCache cache = CACHE.get(key);
        // Files are read only on a miss.
        if (cache == null) {
            cache = new ShaderCache(new CustomShader(ctx.getTheme().readFile(vs), ctx.getTheme().readFile(fs)));
            CACHE.put(key, cache);
        }
        return cache;
    }

    CustomShader getShader() {
        return shader;
    }
}
