/*
 * Turns a gravity reading into a tilt angle in degrees and sets it directly on the view's tilt. A
 * null reading leaves the tilt unchanged.
 */
package com.ixlara.wallpaper.effect.themes.scenes;

import com.ixlara.wallpaper.effect.TiltListener;

class FireTiltListenerA extends TiltListener {
    final TiltThemeView view;

    FireTiltListenerA(TiltThemeView view) {
        this.view = view;
    }

    @Override
    public void updateTilt(float[] gravity) {
        if(gravity != null) {
            float gravityY = gravity[1];
            float gravityZ = gravity[2];
            float clampedY = gravityY;
            // Negative Y is treated as 0, and when Z is negative, Y is raised to at least 9 as
            // well.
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
            if(gravityZ > 0.0F) {
                // For example, Y 4.78 with positive Z gives (9.78 − 4.78) × 9 = 45, while Y 9.78
                // gives 0.
                angle = (9.78F - clampedY) * 90.0F / 10.0F;
            } else {
                angle = (clampedY - 9.78F) * 90.0F / 10.0F;
            }

            this.view.tilt.setAngle(angle);
        }

    }
}
