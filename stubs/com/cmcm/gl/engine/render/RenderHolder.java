// Stand-in for the GL view toolkit's holder that renders a 3D scene node into a GL view: it keeps
// the node, the mode and the clip switches, and draw runs one frame of the toolkit's renderer with
// the node when its view draws.
package com.cmcm.gl.engine.render;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.TextureManager;
import com.cmcm.gl.engine.c3dengine.EngineRenderer;
import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.clip.ClippableView;

public class RenderHolder implements ClippableView {
    private SceneNode mSource;
    private int mMode;
    private boolean mForceClip;
    private boolean mSkipClip;

    public void setSource(SceneNode source) {
        mSource = source;
    }

    /** True once it has a node to render. */
    public boolean isValid() {
        return mSource != null;
    }

    /** The renderer that draws the node: the engine's current one. */
    public EngineRenderer getRenderer() {
        return GLEngineBase.getCurrentRenderer();
    }

    /** One frame of the node, drawn by the view that shows it. */
    public void draw() {
        if (mSource != null) {
            TextureManager renderer = GLEngine.getInstance().getTextureManager();
            renderer.setView(mSource);
            renderer.onDrawFrame(null);
        }
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    @Override
    public void setForceClipEnabled(boolean enabled) {
        mForceClip = enabled;
    }

    @Override
    public void setSkipClip(boolean skip) {
        mSkipClip = skip;
    }
}
