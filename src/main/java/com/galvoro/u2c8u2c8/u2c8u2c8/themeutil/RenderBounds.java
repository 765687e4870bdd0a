/*
 * Visibility flag, false by default, plus a two-element float array allocated per instance.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

public class RenderBounds{

	public boolean visible = false;
	public float[] points = new float[2];

}
