/*
 * Holds a rectangle in atlas pixels, four corner UVs, and usage bookkeeping. The copy constructor
 * copies only the rectangle, while copyFrom also sets the four UVs; neither copies lastUsedFrame
 * or id.
 */
package com.cmcm.gl.engine.texture2;

import com.cmcm.gl.engine.math.Vector3;

public class TextureRegion {
	public int x, y, width, height;
	public Vector3 uvBottomRight = new Vector3();
	public Vector3 uvTopRight = new Vector3();
	public Vector3 uvBottomLeft = new Vector3();
	public Vector3 uvTopLeft = new Vector3();
	/**
	 * Set to the engine frame count on each lookup by the atlases.
	 */
	public int lastUsedFrame;
	/**
	 * Allocation order in its atlas (BufferIdComparator sorts by it).
	 */
	public int id;

	public TextureRegion() {

	}

	public TextureRegion(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	public TextureRegion(TextureRegion that) {
		// UVs, lastUsedFrame and id keep their defaults here.
		this(that.x, that.y, that.width, that.height);
	}

	public void copyFrom(TextureRegion r) {
		x = r.x;
		y = r.y;
		width = r.width;
		height = r.height;
		uvBottomRight.set(r.uvBottomRight);
		uvBottomLeft.set(r.uvBottomLeft);
		uvTopRight.set(r.uvTopRight);
		uvTopLeft.set(r.uvTopLeft);
	}
}
