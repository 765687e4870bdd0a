/*
 * Turns rotation-sensor readings into gravity for the outer GravityNode. It rewrites the node's
 * shared position array as screen-space x and y, then pushes that array to the node's body. Only
 * the first two values are read, and a null reading is ignored.
 */
package com.zendetor.emitter;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.zendetor.engine.core.SensorCallback;

class OrientationListener extends SensorCallback {
    final GravityNode outer;

    OrientationListener(GravityNode gravityNode) {
        this.outer = gravityNode;
    }

    @Override
    public void onRotate(float[] values) {
        if (values != null) {
            // Remaps sensor x/y for each display rotation so gravity follows the screen axes.
            // For example, ROTATION_90 maps (x, y) to (-y, x). Any other value keeps the previous
            // position.
            switch (((WindowManager) GLEngineBase.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0:
                    this.outer.position[0] = values[0];
                    this.outer.position[1] = values[1];
                    break;
                case Surface.ROTATION_90:
                    this.outer.position[0] = -values[1];
                    this.outer.position[1] = values[0];
                    break;
                case Surface.ROTATION_180:
                    this.outer.position[0] = -values[0];
                    this.outer.position[1] = -values[1];
                    break;
                // ROTATION_270 maps (x, y) to (y, -x), so a reading of (3, 4) becomes (4, -3).
                case Surface.ROTATION_270:
                    this.outer.position[0] = values[1];
                    this.outer.position[1] = -values[0];
                    break;
            }
            // This also runs when no case matched, and then the body gets the previous position
            // again.
            this.outer.body.setGravity(this.outer.position);
        }
    }
}
