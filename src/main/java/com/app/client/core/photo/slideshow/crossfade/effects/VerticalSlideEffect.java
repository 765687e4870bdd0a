/*
 * Zooms the shape to SCALE_LARGE and moves it along +y only. travelY is half of how far the scaled
 * height exceeds the screen height.
 */
package com.app.client.core.photo.slideshow.crossfade.effects;

import com.raltaria.commands.DisplayUtils;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;

public class VerticalSlideEffect extends EffectBase {

    private float travelY;

    @Override
    public void applyStart(Shape2 shape) {

        shape.position().reset();
        shape.scale().set(SCALE_LARGE, SCALE_LARGE, SCALE_NORMAL);

        travelY = (shape.height() * SCALE_LARGE - DisplayUtils
                .getMetricsHeight()) / 2;
    }

    @Override
    public void applyProgress(Shape2 shape, float elapsedPercent) {
        float tempPer = interpolator.getInterpolation(elapsedPercent);
        // Example: a 2000-high shape scales to 2600; on a 2340-high screen that gives travelY 130,
        // so y = 65 at linear progress 0.5.
        float distY = travelY * tempPer;

        shape.position().y = distY;
    }

}
