/*
 * Holds a texture, a recycled flag and the owning EventDispatcher, all set in the constructor.
 */
package com.cmcm.gl.engine.c3dengine;

import com.cmcm.gl.engine.resource.Texture;

class PendingTexture {
    final EventDispatcher dispatcher;
    public Texture texture;
    public boolean recycled;

    public PendingTexture(EventDispatcher dispatcher, Texture texture, boolean recycled) {
        this.dispatcher = dispatcher;
        this.texture = texture;
        this.recycled = recycled;
    }
}
