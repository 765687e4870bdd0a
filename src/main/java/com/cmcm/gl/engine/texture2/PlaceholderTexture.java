/*
 * Serves as a 4x4 bitmap source that reports itself as recyclable; getBitmap creates a fresh
 * ARGB_8888 bitmap of that size on every call.
 */
package com.cmcm.gl.engine.texture2;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.texture.BitmapSource;

class PlaceholderTexture implements BitmapSource {
	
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
		Bitmap transparent = Bitmap.createBitmap(SIZE, SIZE,
				Bitmap.Config.ARGB_8888);
		return transparent;
	}

	@Override
	public boolean isRecyclable() {
		return true;
	}

}
