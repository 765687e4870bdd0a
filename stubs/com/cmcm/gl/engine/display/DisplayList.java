// Stand-in for the GL view toolkit's 2D renderer: the ops a GLES20RecordingCanvas recorded, in order.
package com.cmcm.gl.engine.display;

import com.cmcm.gl.engine.draw.op.CanvasOp;

import java.util.ArrayList;

public class DisplayList {
    private final ArrayList<CanvasOp> ops = new ArrayList<CanvasOp>();
    private final Transform transform = new Transform();

    public void add(CanvasOp op) {
        ops.add(op);
    }

    public int size() {
        return ops.size();
    }

    public CanvasOp get(int index) {
        return ops.get(index);
    }

    /** Applies the list's transform to every recorded op before it is drawn. */
    public void prepare() {
        for (int i = 0; i < ops.size(); i++) {
            CanvasOp op = ops.get(i);
            op.drawer.applyTransform(0, op.data, transform);
        }
    }
}
