/*
 * Shares MaskedTexture instances. obtain scans a static list for an entry with the same context
 * and key/mask pair, and creates and stores a new one only when none matches, so repeated requests
 * reuse one texture.
 */
package com.zendetor.emitter;

import java.util.Iterator;

import com.cmcm.gl.engine.material.mask.MaskedTexture;
import com.cmcm.gl.engine.pool.ObjectList;
import com.zendetor.engine.core.EffectContext;

public class TextureCache2 {
	
	private MaskedTexture texture;
	private String firstKey;
	private String secondKey;
	private EffectContext context;
	
	/**
	 * The list is static, so it is shared across all contexts, and each lookup is linear in its
	 * size.
	 */
	private static ObjectList cache = new ObjectList();
	
	public TextureCache2(EffectContext context, String key, String mask) {
		this.context = context;
		this.firstKey = key;
		this.secondKey = mask;
		texture = new MaskedTexture(context.getTheme().getTexture(key),
				context.getTheme().getTexture(mask));
	}
	
	public static TextureCache2 obtain(EffectContext context, String key, String mask) {
		Iterator iterator = cache.iterator();
		while (iterator.hasNext()) {
			TextureCache2 t = (TextureCache2) iterator.next();
			if (t != null && t.matches(context, key, mask)) {
				return t;
			}
		}
		
		TextureCache2 t = new TextureCache2(context, key, mask);
		cache.add(t);
		
		return t;
	}
	
	public boolean matches(EffectContext context, String key, String mask) {
		// Contexts are compared by identity and keys by equals. A stored null key would throw
		// here.
		if (this.context == context && this.firstKey.equals(key) && this.secondKey.equals(mask)) {
			return true;
		}
		return false;
	}
	
	public MaskedTexture getTexture() {
		return texture;
	}

}
