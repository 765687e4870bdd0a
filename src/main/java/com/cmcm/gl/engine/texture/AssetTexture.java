/*
 * Texture whose pixels come from a named asset file. load decodes the asset only while the texture
 * is not loaded, uploads it, and copies the uploaded size into width and height.
 */
package com.cmcm.gl.engine.texture;

import android.content.Context;
import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.c3dengine.utils.BitmapDecoder;

public class AssetTexture extends RenewableTexture {

	private String assetName = "";
	private final Context context;

	public AssetTexture(Context context, String assetName) {
		super(TYPE_RESOURCE);
		this.context = context;
		this.assetName = assetName;
	}

	public AssetTexture(String assetName) {
		this(GLEngineBase.getAppContext(), assetName);
	}

	@Override
	public void load() {
		if (!texture.isLoaded()) {
			
			Bitmap b = BitmapDecoder.decodeAsset(context, assetName);
			GLUtils.uploadBitmap(texture, b);
			// The bitmap is recycled right after the upload, so nothing may use it later.
			b.recycle();
			setHeight(texture.getHeight());
			setWidth(texture.getWidth());
		}
	}
}
