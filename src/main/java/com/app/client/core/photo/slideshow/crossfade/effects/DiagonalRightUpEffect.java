/*
 * Zooms the shape to SCALE_LARGE, then pans it toward +x and -y. Each offset is half of how far
 * the scaled size exceeds the screen size. applyStart resets the shape and stores the travel
 * distances that applyProgress multiplies by the eased progress.
 */
package com.app.client.core.photo.slideshow.crossfade.effects;

import com.raltaria.commands.DisplayUtils;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;

public class DiagonalRightUpEffect extends EffectBase {

    private float travelX;
    private float travelY;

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
        float tempPer = interpolator.getInterpolation(elapsedPercent);

        float distYOut = travelY * tempPer;
        float distXOut = travelX * tempPer;

        // Only y is negated. At 0.5 linear progress with travel 110 by 80, the position is (55,
        // -40).
        shape.position().x = distXOut;
        shape.position().y = -distYOut;
    }

}
