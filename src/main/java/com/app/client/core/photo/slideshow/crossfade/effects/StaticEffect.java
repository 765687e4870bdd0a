/*
 * Resets the shape to normal scale once in applyStart. applyProgress leaves it unchanged for the
 * rest of the transition.
 */
package com.app.client.core.photo.slideshow.crossfade.effects;

import com.cmcm.gl.engine.c3dengine.objects.Shape2;

public class StaticEffect extends EffectBase {

    @Override
    public void applyStart(Shape2 shape) {
        shape.position().reset();
        shape.scale().set(SCALE_NORMAL, SCALE_NORMAL, SCALE_NORMAL);
    }

    @Override
    public void applyProgress(Shape2 shape, float elapsedPercent) {
    }
}
