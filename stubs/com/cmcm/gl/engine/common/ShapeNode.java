// Stand-in for the GL view toolkit's touch state: where the last touch went down, in view pixels
// (set by GLView as it takes the touch).
package com.cmcm.gl.engine.common;

public class ShapeNode {
    public static float touchX;
    public static float touchY;
}
