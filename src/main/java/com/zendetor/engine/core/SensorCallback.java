package com.zendetor.engine.core;

/**
 * Receives each reading of the sensor it was registered for.
 */
public abstract class SensorCallback {
    public abstract void onRotate(float[] values);
}
