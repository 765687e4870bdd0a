/*
 * Zooms the shape to SCALE_LARGE, then pans it toward +x and +y. It uses the same offsets and
 * signs as DiagonalInEffect: each distance is half of how far the scaled size exceeds the screen
 * size. applyStart has to run before applyProgress because it fills both travel fields.
 */
package com.app.client.core.photo.slideshow.crossfade.effects;

import com.raltaria.commands.DisplayUtils;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;

public class DiagonalRightDownEffect extends EffectBase {

    private float travelY;

    private float travelX;

    @Override
    public void applyStart(Shape2 shape) {
        shape.position().reset();
        shape.scale().set(SCALE_LARGE, SCALE_LARGE, SCALE_NORMAL);

        travelX = (shape.width() * SCALE_LARGE - DisplayUtils
                .getMetricsWidth()) / 2;
        travelY = (shape.height() * SCALE_LARGE - DisplayUtils
                .getMetricsHeight()) / 2;
    }

    @Override
    public void applyProgress(Shape2 shape, float elapsedPercent) {
        // x moves to travelX and y to travelY; down is +y here, as in DiagonalLeftDownEffect.
        float tempPer = interpolator.getInterpolation(elapsedPercent);

        // Example: with linear easing at 0.25 and travel 110 by 80, the position is (27.5, 20).
        float distXOut = travelX * tempPer;
        shape.position().x = distXOut;
        shape.position().y = travelY * tempPer;
    }
}
