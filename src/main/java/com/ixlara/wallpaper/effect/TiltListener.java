package com.ixlara.wallpaper.effect;

import com.zendetor.engine.core.SensorCallback;

/**
 * Gets each gravity reading (x, y, z in m/s^2) of the sensor it is registered for.
 */
public abstract class TiltListener extends SensorCallback {
    public abstract void updateTilt(float[] gravity);

    @Override
    public void onRotate(float[] values) {
        updateTilt(values);
    }
}
