/*
 * A TextureUnit whose size and GL handle come from a Resource node. When the node reports a
 * nonzero size, construction posts a RenderTask to the engine's event dispatcher. Release happens
 * in two steps. checkAndRelease, called directly or from finalize, registers with
 * ReleaseDispatcher. When onReleased runs, it releases the node once and drops it. After that, the
 * texture id reads 0 and onAttach does nothing.
 */
package com.cmcm.gl.engine.texture;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.event.EngineListener;
import com.cmcm.gl.engine.release.ReleaseDispatcher;
import com.cmcm.gl.engine.release.ReleaseListener;
import com.cmcm.gl.engine.resource.Resource;
import com.cmcm.gl.engine.resource.ResourceSource;
import com.cmcm.gl.engine.shape.ScalableShape;

public class ManagedTexture implements TextureUnit, ReleaseListener {
    /**
     * Guards every use of node, which is null once this is true.
     */
    boolean released = false;
    ScalableShape texture;
    Resource node;
    ResourceSource source;
    private int width;
    private int height;


    ManagedTexture(Resource node) {
        this.node = node;
        width = node.getSize().getWidth();
        height = node.getSize().getHeight();
        // A zero width or height means there is nothing to render, so no task is posted.
        if (width != 0 && height != 0) {
            RenderTask task = new RenderTask(this);
            GLEngine.getInstance().getBaseEngine();
            GLEngineBase.getEventDispatcher().post(task);
        }
    }

    public static ManagedTexture create(Resource node) {
        return new ManagedTexture(node);
    }

    @Override
    public void attach(EngineListener listener) {

    }

    @Override
    public void onDetach() {

    }

    @Override
    protected void finalize() {
        // Only registers with the dispatcher. The node itself is released later, in onReleased.
        checkAndRelease();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public final void onReleased() {
        if (!released) {
            // Runs only on the first call. Later calls see released set and skip node, which is
            // now null.
            node.release();
            node = null;
            released = true;
        }
    }

    public void setSource(ResourceSource source) {
        this.source = source;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void onAttach() {
        if (!released) {
            // A resource with no texture on the GPU is not marked as used.
            if (getTextureId() != 0) {
                node.getHandle().markUsed();
            }
        }
    }

    @Override
    public void onRecycle() {

    }


    public final void checkAndRelease() {
        // Once released, registering again would have nothing to free.
        if (!released) {
            ReleaseDispatcher.addListener(this);
        }
    }

    @Override
    public int getTextureId() {
        // Must check released first, because node is null after release.
        return released ? 0 : node.getHandle().getTextureId();
    }
}
