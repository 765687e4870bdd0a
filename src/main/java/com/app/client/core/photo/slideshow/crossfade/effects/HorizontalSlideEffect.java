/*
 * Zooms the shape to SCALE_LARGE and slides it along x only, toward -travelX. travelX is half of
 * how far the scaled width exceeds the screen width.
 */
package com.app.client.core.photo.slideshow.crossfade.effects;

import com.raltaria.commands.DisplayUtils;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;

public class HorizontalSlideEffect extends EffectBase {

    private float travelX;

    @Override
    public void applyStart(Shape2 shape) {

        shape.position().reset();
        shape.scale().set(SCALE_LARGE, SCALE_LARGE, SCALE_NORMAL);

        travelX = (shape.width() * SCALE_LARGE - DisplayUtils
                .getMetricsWidth()) / 2;
    }

    @Override
    public void applyProgress(Shape2 shape, float elapsedPercent) {
        float tempPer = interpolator.getInterpolation(elapsedPercent);
        // Example: with linear easing at 0.5 and travelX 110, x = -55. At full progress, x = -110.
        float distX = -travelX * tempPer;

        shape.position().x = distX;
    }

}
