// Stand-in for the GL view toolkit's 2D renderer: readies a recorded DrawItem before it is drawn
// (loads its textures).
package com.cmcm.gl.engine.draw;

import com.cmcm.gl.engine.draw.state.PrepareContext;

public class OpPreparer {
    /** The item the op state is bound to; prepare() readies it. */
    protected DrawItem boundItem;

    public void bindOpState(DrawItem item) {
        boundItem = item;
    }

    public void prepare(PrepareContext context) {
        DrawItem item = boundItem != null ? boundItem : context.target;
        item.prepare(null);
    }
}
