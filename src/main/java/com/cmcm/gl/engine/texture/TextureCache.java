/*
 * Reuses one BitmapTexture per Bitmap. A WeakHashMap keyed by the bitmap holds only a weak
 * reference to its texture, so the cache keeps neither alive. A hit re-sets the bitmap on the
 * existing texture. init must run before any other call.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class TextureCache {

	private static WeakHashMap bitmapTextures;

	public static int cachedCount() {
		return bitmapTextures.size();
	}

	public static BitmapTexture textureFor(Bitmap bitmap) {
		WeakReference ref = (WeakReference) bitmapTextures.get(bitmap);
		BitmapTexture texture = null;
		if (ref != null)
			texture = (BitmapTexture) ref.get();
		if (texture == null) {
			texture = new BitmapTexture(bitmap);
			store(bitmap, texture);
		} else {
			texture.setBitmap(bitmap);
		}
		return texture;
	}

	public static void init() {
		bitmapTextures = new WeakHashMap();
	}

	public static void store(Bitmap bitmap, BitmapTexture texture) {
		bitmapTextures.put(bitmap, new WeakReference(texture));
	}
}
