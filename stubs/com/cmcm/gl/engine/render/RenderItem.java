// Stand-in for the GL view toolkit's 2D renderer: the per-draw data a DrawOp draws (a recorded op's state).
package com.cmcm.gl.engine.render;

public interface RenderItem {
}
