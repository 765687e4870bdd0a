// Stand-in for the GL view toolkit's 2D renderer: draws one kind of recorded op from its state.
package com.cmcm.gl.engine.draw.drawer;

import com.cmcm.gl.engine.display.Transform;
import com.cmcm.gl.engine.render.RenderItem;

public interface DrawOp {
    void draw(int mgr, RenderItem data);

    void applyTransform(int mgr, RenderItem data, Transform transform);
}
