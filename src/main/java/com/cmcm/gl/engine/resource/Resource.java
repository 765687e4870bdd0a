package com.cmcm.gl.engine.resource;

import android.util.Size;

import com.cmcm.gl.engine.texture.BufferHandle;
import com.cmcm.gl.engine.texture.GLUtils;

/**
 * A GL texture of a fixed size, reached through the handle that loads it and counts its use.
 */
public class Resource {
    private final BufferHandle handle;
    private final Size size;

    public Resource(BufferHandle handle, int width, int height) {
        this.handle = handle;
        this.size = new Size(width, height);
    }

    public Size getSize() {
        return size;
    }

    public BufferHandle getHandle() {
        return handle;
    }

    /** Frees the GL texture. */
    public void release() {
        GLUtils.deleteTexture(handle.getTexture());
    }
}
