/*
 * Starts the shape at SCALE_LARGE and zooms it back down toward SCALE_NORMAL without moving it.
 */
package com.app.client.core.photo.slideshow.crossfade.effects;

import com.cmcm.gl.engine.c3dengine.objects.Shape2;

public class ShrinkEffect extends EffectBase {

    @Override
    public void applyStart(Shape2 shape) {
        shape.position().reset();
        shape.scale().set(SCALE_LARGE, SCALE_LARGE, SCALE_NORMAL);
    }

    @Override
    public void applyProgress(Shape2 shape, float elapsedPercent) {
        float scale = SCALE_LARGE - (SCALE_LARGE - SCALE_NORMAL)
                * interpolator.getInterpolation(elapsedPercent);

        // Linear progress 0.5 gives 1.15. Once the scale reaches 1.0 the update is skipped,
        // leaving the last value above it.
        if (scale <= SCALE_NORMAL) {
            return;
        }
        shape.scale().set(scale, scale, SCALE_NORMAL);
    }
}
