/*
 * A plane sized from the phone width and grid size that, on its first drawn frame, adds a child
 * plane carrying the owner's text as a bitmap texture and resizes itself to the screen.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;
import com.cmcm.gl.engine.texture.BitmapTexture2;

class BackgroundLayer extends Shape2 {
    final MultiLineText owner;
    final int height;

    BackgroundLayer(MultiLineText owner, float phoneWidth, float gridSize, int maxHeight) {
        super(phoneWidth, gridSize);
        this.owner = owner;
        height = maxHeight;
    }

    @Override
    public void onDrawStart() {
        super.onDrawStart();
        // The text plane is built lazily on the first drawn frame
        if (!owner.initialized) {
            owner.initialized = true;
            // The width of 1080 matches the bitmap width that TextBitmapFactory sets.
            Shape2 textPlane = new Shape2(1080.f, height);
            textPlane.texture(new BitmapTexture2(new TextBitmapFactory(this)));
            addChild(textPlane);
            resize(DensityUtil.screenWidth, DensityUtil.screenHeight);
        }
    }
}
