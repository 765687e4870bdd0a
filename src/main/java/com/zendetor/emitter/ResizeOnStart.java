/*
 * A Shape2 that, at each draw start, can resize itself to the current scene size and record that
 * size on an ImageBuilder.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.objects.Shape2;
import com.galvoro.u2c8u2c8.u2c8u2c8.themeutil.SceneState;

class ResizeOnStart extends Shape2 {
    final ImageBuilder sprite;
    final float fixedWidth;
    final float fixedHeight;

    ResizeOnStart(ImageBuilder sprite, float height, float width, float fixedWidth, float fixedHeight) {
        super(height, width);
        this.sprite = sprite;
        this.fixedWidth = fixedWidth;
        this.fixedHeight = fixedHeight;
    }

    @Override
    public void onDrawStart() {
        super.onDrawStart();
        // -1 for both dimensions means: follow the scene size
        if(fixedWidth == -1 && fixedHeight == -1) {
            this.sprite.productState = SceneState.sceneWidth;
            this.sprite.productLastFrame = SceneState.sceneHeight;
            this.resize(this.sprite.productState, this.sprite.productLastFrame);
        }
    }
}
