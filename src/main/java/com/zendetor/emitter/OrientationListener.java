package com.zendetor.emitter;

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
        // A null sensor reading is ignored, and gravity is left unchanged.
        if (values != null) {
            // Remaps sensor x/y for display rotation 0 to 3 so gravity follows the screen axes.
            // For example, rotation 1 maps (x, y) to (-y, x). Any other value keeps the previous
            // position.
            switch (((WindowManager) GLEngineBase.getAppContext().getSystemService("window")).getDefaultDisplay().getRotation()) {
                case 0:
                    this.outer.position[0] = values[0];
                    this.outer.position[1] = values[1];
                    break;
                case 1:
                    this.outer.position[0] = -values[1];
                    this.outer.position[1] = values[0];
                    break;
                case 2:
                    this.outer.position[0] = -values[0];
                    this.outer.position[1] = -values[1];
                    break;
                case 3:
                    this.outer.position[0] = values[1];
                    this.outer.position[1] = -values[0];
                    break;
            }
            this.outer.body.setGravity(this.outer.position);
        }
    }
}
