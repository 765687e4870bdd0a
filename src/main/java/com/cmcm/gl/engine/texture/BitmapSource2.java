/*
 * Abstract producer of a Bitmap; subclasses define how createBitmap builds it.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Bitmap;

public abstract class BitmapSource2 {
	public abstract Bitmap createBitmap();
}
