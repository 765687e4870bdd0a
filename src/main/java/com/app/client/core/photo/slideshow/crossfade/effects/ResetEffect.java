/*
 * applyStart resets the position and sets every scale axis to 1. applyProgress does nothing, so
 * the shape stays still for the whole transition.
 */
package com.app.client.core.photo.slideshow.crossfade.effects;

import com.cmcm.gl.engine.c3dengine.objects.Shape2;

public class ResetEffect extends EffectBase {

    @Override
    public void applyStart(Shape2 shape) {
        shape.position().reset();
        shape.scale().z = 1.0f;
        shape.scale().x = 1.0f;
        shape.scale().y = 1.0f;
    }

    @Override
    public void applyProgress(Shape2 shape, float elapsedPercent) {

    }
}
