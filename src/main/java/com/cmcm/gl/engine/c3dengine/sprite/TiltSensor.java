/*
 * Turns rotation-vector or gravity readings into a smoothed 2D tilt offset. onSensorChanged sets a
 * target from each reading. Per frame, update eases the offset toward that target and returns one
 * shared array. The latest reading's type picks the mode; with no reading yet, or another type,
 * the offset stays put.
 */
package com.cmcm.gl.engine.c3dengine.sprite;

import android.hardware.Sensor;
import android.hardware.SensorManager;

public class TiltSensor {
    private static final float SENSITIVITY = 0.003f;

    private int sensorType;

    private float gain;

    private float currentX;
    private float currentY;

    private float targetX;
    private float targetY;

    private float[] rotationMatrix = new float[9];
    private float[] baseMatrix = null;

    private float[] angleChange = new float[3];

    private float[] tiltOffset = new float[2];

    private float[] smoothed = new float[2];

    public TiltSensor(){
        setGain(10);
    }

    /**
     * Moves each element 0.2% toward the new value per call, so the base drifts slowly and a held
     * tilt fades back to zero.
     */
    private void smooth(float[] smoothedTh, float[] valueTh) {
        int n = smoothedTh.length;
        for (int i = 0; i < n; i++) {
            smoothedTh[i] = smoothedTh[i] + 0.002f * (valueTh[i] - smoothedTh[i]);
        }
    }

    /**
     * @return tilt offset x,y
     */
    public float[] getTiltOffset() {
        return tiltOffset;
    }

    void setGain(int value) {
        // Value 10 gives 10*0.003+0.03 = 0.06; update divides by gain, so the offset settles near
        // the sine of the angle change.
        gain = value * SENSITIVITY + 0.03f;
    }

    public void onSensorChanged(float[] values, int type) {
        sensorType = type;
        if (type == Sensor.TYPE_ROTATION_VECTOR) {
            // Slowly pull the base matrix towards the current rotation and
            // use the angle change between the two as the tilt target.
            SensorManager.getRotationMatrixFromVector(rotationMatrix, values);
            if (baseMatrix == null) {
                baseMatrix = rotationMatrix.clone();
            } else {
                smooth(baseMatrix, rotationMatrix);
                SensorManager.getAngleChange(angleChange, rotationMatrix, baseMatrix);
                // Example: a 0.5 rad change gives target 0.06*sin(0.5) ≈ 0.029.
                targetX = (float) (gain * Math.sin(angleChange[1]));
                targetY = (float) (gain * Math.sin(angleChange[2]));
            }
        } else if (type == Sensor.TYPE_GRAVITY) {
            // Target is the reading's distance from its running average over 10, with axes
            // swapped; reading 5 against average 0 gives 0.5.
            targetX = (values[1] - smoothed[1]) / 10f;
            targetY = (values[0] - smoothed[0]) / 10f;
            // The average moves 10% toward the reading only after the target used the old average.
            smoothed[1] = smoothed[1] + (values[1] - smoothed[1]) * 0.1f;
            smoothed[0] = smoothed[0] + (values[0] - smoothed[0]) * 0.1f;
        }
    }

    public float[] update() {
        if (sensorType == Sensor.TYPE_ROTATION_VECTOR) {
            if (Math.abs(currentX - targetX) > 0.0001 ||
                    Math.abs(currentY - targetY) > 0.0001) {
                // Closes 30% of the gap per frame until within 0.0001; from 0 toward 0.029 the
                // first step reaches about 0.0087.
                float deltaX = (targetX - currentX) * 0.3f;
                float deltaY = (targetY - currentY) * 0.3f;

                currentX = currentX + deltaX;
                currentY = currentY + deltaY;

                float x = currentX / gain;
                float y = currentY / gain;

                tiltOffset[0] = x;
                tiltOffset[1] = y;
            }
        } else if (sensorType == Sensor.TYPE_GRAVITY) {
            // Eases 10% toward the gravity target each frame.
            tiltOffset[0] = tiltOffset[0] + (targetX - tiltOffset[0]) * 0.1f;
            tiltOffset[1] = tiltOffset[1] + (targetY - tiltOffset[1]) * 0.1f;
        }
        return tiltOffset;
    }

    public float getTiltX() {
        return tiltOffset[0];
    }

    public float getTiltY() {
        return tiltOffset[1];
    }

}
