/*
 * A textured element whose node is a sphere sprite built from one dimension and horizontal and
 * vertical segment counts.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.objects.SphereSprite;
import com.zendetor.engine.core.EffectContext;

public class ScaledTexture extends TexturedElement {
    public ScaledTexture(EffectContext ctx, float minDim, int segW, int segH) {
        super(ctx, new SphereSprite(minDim, segW, segH));
    }
}
