package com.cmcm.gl.engine.texture;

/**
 * Loads a managed texture's resource on the render thread, unless it was released first.
 */
class RenderTask implements Runnable {
    private final ManagedTexture texture;

    RenderTask(ManagedTexture texture) {
        this.texture = texture;
    }

    @Override
    public void run() {
        if (!texture.released) {
            texture.node.getHandle().load();
        }
    }
}
