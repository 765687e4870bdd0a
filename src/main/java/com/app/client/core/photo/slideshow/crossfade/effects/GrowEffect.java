/*
 * Zooms the shape in place from SCALE_NORMAL toward SCALE_LARGE, after applyStart resets its
 * position and scale.
 */
package com.app.client.core.photo.slideshow.crossfade.effects;

import com.cmcm.gl.engine.c3dengine.objects.Shape2;

public class GrowEffect extends EffectBase {

    @Override
    public void applyStart(Shape2 shape) {
        shape.position().reset();
        shape.scale().set(SCALE_NORMAL, SCALE_NORMAL, SCALE_NORMAL);
    }

    @Override
    public void applyProgress(Shape2 shape, float elapsedPercent) {
        float scale = SCALE_NORMAL + (SCALE_LARGE - SCALE_NORMAL)
                * interpolator.getInterpolation(elapsedPercent);

        // Linear progress 0.5 gives 1.15. Once the eased scale reaches 1.3 the update is skipped,
        // so the last value below 1.3 stays.
        if (scale >= SCALE_LARGE) {
            return;
        }
        shape.scale().set(scale, scale, SCALE_NORMAL);
    }
}
