// Stand-in for the GL view toolkit's shape cache of the 2D renderer: it holds no shapes here, as
// Android draws the GL views, and its debug report says so.
package com.cmcm.gl.engine.shape;

public class ScalableShape {
    public static String getDebugInfo() {
        return "--shapes--\n  none (views drawn by Android)\n";
    }
}
