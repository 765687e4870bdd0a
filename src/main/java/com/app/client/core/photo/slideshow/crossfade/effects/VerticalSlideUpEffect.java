/*
 * Zooms the shape to SCALE_LARGE and moves it along -y only. The distance is half of how far the
 * scaled height exceeds the screen height, computed in applyStart.
 */
package com.app.client.core.photo.slideshow.crossfade.effects;

import com.raltaria.commands.DisplayUtils;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;

public class VerticalSlideUpEffect extends EffectBase {

    // 向上偏移的距离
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

        float distYOut = travelY * tempPer;
        // Negated, so a travelY of 130 puts y at -130 at full progress, and a negative travelY
        // reverses the direction.
        shape.position().y = -distYOut;
    }

}
