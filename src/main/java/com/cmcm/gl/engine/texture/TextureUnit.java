/*
 * The contract for an engine texture: its GL texture id, attaching to an EngineListener,
 * attach/detach/recycle callbacks, and its width and height.
 */
package com.cmcm.gl.engine.texture;

import com.cmcm.gl.engine.event.EngineListener;

public interface TextureUnit {

    public int getTextureId();

    public void attach(EngineListener engineListener);

    public void onAttach();

    public void onDetach();

    public void onRecycle();

    public int getWidth();

    public int getHeight();
}
