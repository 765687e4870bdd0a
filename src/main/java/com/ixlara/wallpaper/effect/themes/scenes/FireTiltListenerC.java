/*
 * Applies the shared gravity-to-angle conversion to a ShapeNode's tilt through setAngle, which
 * FireScrollSpinUpdater adds to the model's X rotation.
 */
package com.ixlara.wallpaper.effect.themes.scenes;

import com.ixlara.wallpaper.effect.TiltListener;

class FireTiltListenerC extends TiltListener {
    final ShapeNode scene;

    FireTiltListenerC(ShapeNode scene) {
        this.scene = scene;
    }

    @Override
    public void updateTilt(float[] gravity) {
        if(gravity != null) {
            float gravityY = gravity[1];
            float gravityZ = gravity[2];
            float clampedY = gravityY;
            if(gravityY < 0.0F) {
                clampedY = 0.0F;
            }

            if(gravityZ < 0.0F) {
                if(clampedY < 9.0F) {
                    clampedY = 9.0F;
                }
            }

            // Convert the gravity Y component into a tilt angle in degrees
            float angle;
            // With positive Z, the angle ranges from 88.02 at Y 0 down to 0 at Y 9.78, and it
            // turns negative once Y exceeds 9.78.
            if(gravityZ > 0.0F) {
                angle = (9.78F - clampedY) * 90.0F / 10.0F;
            } else {
                angle = (clampedY - 9.78F) * 90.0F / 10.0F;
            }

            this.scene.tilt.setAngle(angle);
        }

    }
}
