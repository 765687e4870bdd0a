/*
 * Orders texture regions by ascending id by subtracting the right region's id from the left's;
 * compare casts both arguments to TextureRegion.
 */
package com.cmcm.gl.engine.texture2;

import java.util.Comparator;

/**
 * Orders texture regions by ascending id.
 */
class BufferIdComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareById((TextureRegion) lhs, (TextureRegion) rhs);
	}

	public int compareById(TextureRegion left, TextureRegion right) {
		return left.id - right.id;
	}
}
