/*
 * The contract for an engine texture: a reference count, attaching to an EngineListener,
 * attach/detach/recycle callbacks, and its width and height.
 */
package com.cmcm.gl.engine.texture;

import com.cmcm.gl.engine.event.EngineListener;

public interface TextureUnit {

    public int getRefCount();

    public void attach(EngineListener engineListener);

    public void onAttach();

    public void onDetach();

    public void onRecycle();

    public int getWidth();

    public int getHeight();
}
