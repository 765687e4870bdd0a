// Stand-in for the GL view toolkit's 2D renderer: what an OpPreparer prepares (the recorded item).
package com.cmcm.gl.engine.draw.state;

import com.cmcm.gl.engine.draw.DrawItem;
import com.cmcm.gl.engine.render.RenderItem;

public class PrepareContext implements RenderItem {
    public DrawItem target;

    public PrepareContext(DrawItem target) {
        this.target = target;
    }
}
