/*
 * Supplies textures decoded from Android resource ids and shares them through a static cache of
 * weak references keyed by id. Repeated get calls for a live id return one instance. Textures
 * built with preloadNow upload at once, so they must be created on the GL thread. Others read only
 * the bitmap bounds until load() runs.
 */
package com.cmcm.gl.engine.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cmcm.gl.engine.c3dengine.utils.BitmapDecoder;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ResourceTexture extends RenewableTexture {

	private static String typeName = "ResourceTexture";
	private static ReferenceQueue referenceQueue = new ReferenceQueue();
	private static HashMap cache = new HashMap();

	public static ResourceTexture get(Context context, int resId) {
		return get(context, resId, false);
	}

	public static ResourceTexture get(Context context, int resId, boolean preloadNow) {
		// The key is the id alone, so a cached texture keeps the context it was first built with.
		WeakReference weakReference = (WeakReference) cache.get(resId);
		ResourceTexture texturePart = null;
		if (weakReference != null)
			texturePart = (ResourceTexture) weakReference.get();
		if (texturePart == null) {
			texturePart = new ResourceTexture(context, resId, preloadNow);
			cache.put(resId, new WeakReference(texturePart, referenceQueue));
		}
		// Drop cache entries whose textures were collected
		for (;;) {
			// References to collected textures arrive on referenceQueue. Removing through values()
			// drops the map entry whose value is that same reference.
			Reference element = referenceQueue.poll();
			if (element == null)
				break;
			cache.values().remove(element);
		}
		return texturePart;
	}

	private int loadedResId = 0;
	private int resId = 0;
	private final Context context;

	public ResourceTexture(Context context, int resId) {
		this(context, resId, false);
	}

	public ResourceTexture(Context context, int resId, boolean preloadNow) {
		super(TYPE_RESOURCE);
		this.resId = resId;
		this.context = context;
		if (this.resId != 0) {
			if (preloadNow) {
				prepareNow();
			} else {
				BitmapFactory.Options option = BitmapDecoder.readOptions(this.context, resId);
				setHeight(option.outHeight);
				setWidth(option.outWidth);
			}
		}
	}

	@Override
	public void load() {
		// loadedResId makes load run again when resId differs from the id last uploaded, even if a
		// texture is already loaded.
		if (!texture.isLoaded() || loadedResId != resId) {
			Bitmap bitmap = BitmapDecoder.decodeResource(context, resId);
			GLUtils.uploadBitmap(texture, bitmap);
			bitmap.recycle();
			loadedResId = resId;
			setHeight(texture.getHeight());
			setWidth(texture.getWidth());
		}
	}

}
