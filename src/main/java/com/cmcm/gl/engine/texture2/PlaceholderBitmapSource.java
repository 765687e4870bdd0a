/*
 * Supplies a new blank 4x4 ARGB_8888 bitmap on every getBitmap call. TextureAtlas reserves it
 * first on reset to get fullRegion, and since it is recyclable, load recycles each copy after
 * upload.
 */
package com.cmcm.gl.engine.texture2;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.texture.BitmapSource;

class PlaceholderBitmapSource implements BitmapSource {
	private static final int SIZE = 4;

	@Override
	public int getWidth() {
		return SIZE;
	}

	@Override
	public int getHeight() {
		return SIZE;
	}
	
	@Override
	public Bitmap getBitmap() {
		return Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
	}

	@Override
	public boolean isRecyclable() {
		return true;
	}
}
