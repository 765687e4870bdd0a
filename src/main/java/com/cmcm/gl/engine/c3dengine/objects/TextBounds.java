/*
 * Holds four edge values and an x/y offset, filled by position: x1, x2, y1, y2 become left, top,
 * right and bottom.
 */
package com.cmcm.gl.engine.c3dengine.objects;

public class TextBounds {
	
	public TextBounds(float x1, float x2, float y1, float y2, float bx1, float bx2) {
		left = x1;
		top = x2;
		right = y1;
		bottom = y2;
		offsetX = bx1;
		offsetY = bx2;
	}
	
	float left;
	float top;
	float right;
	float bottom;

	float offsetY;
	float offsetX;
	
}
