// Stand-in for the GL view toolkit's 2D renderer: a mesh recorded with drawCommander(OpPreparer,
// DrawItem); drawn once, then handed back to its pool.
package com.cmcm.gl.engine.draw;

import com.cmcm.gl.engine.c3dengine.objects.TexturePreparer;

public interface DrawItem {
    void prepare(TexturePreparer preparer);

    void dispatchDraw();

    void recycle();
}
