/*
 * Zooms the shape to SCALE_LARGE, then pans it from the reset position toward +x and +y. The pan
 * covers half the scaled size beyond the screen size and is eased by the inherited interpolator.
 * applyStart must run first, because it resets the shape and computes the travel distances that
 * applyProgress reads.
 */
package com.app.client.core.photo.slideshow.crossfade.effects;

import com.raltaria.commands.DisplayUtils;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;

public class DiagonalInEffect extends EffectBase {

    private float travelX;
    private float travelY;

    @Override
    public void applyStart(Shape2 shape) {
        // 设置进入效果
        shape.position().reset();
        shape.scale().set(SCALE_LARGE, SCALE_LARGE, SCALE_NORMAL);

        // Example: a 1000-wide shape on a 1080-wide screen gives (1300 - 1080) / 2 = 110. If the
        // scaled size is smaller than the screen, the travel is negative and the direction flips.
        travelX = (shape.width() * SCALE_LARGE - DisplayUtils
                .getMetricsWidth()) / 2;
        travelY = (shape.height() * SCALE_LARGE - DisplayUtils
                .getMetricsHeight()) / 2;
    }

    @Override
    public void applyProgress(Shape2 shape, float elapsedPercent) {
        // 根据百分比设置效果进度
        float tempPer = interpolator.getInterpolation(elapsedPercent);
        float distYIn = travelY * tempPer;
        float distXIn = travelX * tempPer;

        shape.position().x = distXIn;
        shape.position().y = distYIn;
    }

}
