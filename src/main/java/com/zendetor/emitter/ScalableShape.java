/*
 * A Shape2 grid that refreshes its owning ClothGrid's cloth renderer at the start of every draw,
 * after the base draw-start work.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.objects.Shape2;

class ScalableShape extends Shape2 {

	final ClothGrid owner;

	ScalableShape(ClothGrid owner, float width, float height, int segmentW,
			int segmentH) {
		super(width, height, segmentW, segmentH);
		this.owner = owner;
	}

	@Override
	public void onDrawStart() {
		super.onDrawStart();
		owner.clothRenderer.update();
	}

}
