/*
 * A media plane owned by an AssetSprite that always reports itself visible and, when both auto
 * sizes are -1, follows the scene size on every draw.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.media.player.MediaPlane;
import com.galvoro.u2c8u2c8.u2c8u2c8.themeutil.SceneState;

class AutoSizeRectangle extends MediaPlane {
	final AssetSprite owner;
	final float autoWidth;
	final float autoHeight;

	AutoSizeRectangle(AssetSprite owner, float width, float height,
			float autoWidth, float autoHeight) {
		super(width, height);
		this.owner = owner;
		this.autoWidth = autoWidth;
		this.autoHeight = autoHeight;
	}

	@Override
	public boolean elementVisible() {
		return true;
	}

	@Override
	public void onDrawStart() {
		super.onDrawStart();

		// Both values must be -1. A -1 on only one axis keeps the size given to the constructor.
		if (autoWidth == -1 && autoHeight == -1) {

            resize(SceneState.sceneWidth, SceneState.sceneHeight);
		}
	}

}
