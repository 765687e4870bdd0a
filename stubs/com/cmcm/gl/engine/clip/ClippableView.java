// Stand-in for the GL view toolkit's clipping switch of a view drawn by the renderer.
package com.cmcm.gl.engine.clip;

public interface ClippableView {
    void setForceClipEnabled(boolean enabled);

    void setSkipClip(boolean skip);
}
