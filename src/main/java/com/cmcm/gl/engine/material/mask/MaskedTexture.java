package com.cmcm.gl.engine.material.mask;

import com.cmcm.gl.engine.resource.Texture;

/**
 * A texture shown through a mask texture (the mask's alpha cuts the texture out).
 */
public class MaskedTexture {
    private final Texture texture;
    private final Texture mask;

    public MaskedTexture(Texture texture, Texture mask) {
        this.texture = texture;
        this.mask = mask;
    }
}
