package com.ixlara.wallpaper.effect.themes.scenes;

import com.ixlara.wallpaper.effect.TiltListener;

/**
 * Tilting the phone turns the ring (the scene's x rotation): the first reading is the rest
 * angle, and the ring follows the tilt from there within its 0..40 degree range.
 */
class FireSensorListener extends TiltListener {
    final FireThemeView view;

    FireSensorListener(FireThemeView view) {
        this.view = view;
    }

    @Override
    public void updateTilt(float[] gravity) {
        // 0 degrees upright (gravity along y), 90 lying flat.
        this.view.ringSpinner.setTargetValue((9.78F - gravity[1]) * 90.0F / 9.78F);
    }
}
