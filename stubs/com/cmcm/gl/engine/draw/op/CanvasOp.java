// Stand-in for the GL view toolkit's 2D renderer: one op recorded on a GLES20RecordingCanvas (its
// state and the DrawOp that draws it).
package com.cmcm.gl.engine.draw.op;

import com.cmcm.gl.engine.draw.drawer.DrawOp;
import com.cmcm.gl.engine.render.RenderItem;

public class CanvasOp {
    public RenderItem data;
    public DrawOp drawer;

    public static CanvasOp obtain() {
        return new CanvasOp();
    }
}
