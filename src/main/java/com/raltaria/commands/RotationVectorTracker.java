package com.raltaria.commands;

import android.hardware.SensorManager;

/**
 * Helper class to compute differences between orientations given as
 * rotation vectors. Provides the changes through the function
 * computeAngleChange(...).
 */
class RotationVectorTracker {
	
  /**
   * This buffer is reused for every vector longer than four elements, so the next such call
   * overwrites a returned truncated vector.
   */
  private float[] truncatedVector;
  private float[] deltaAngles  = new float[3];
  /**
   * With 16-element arrays, SensorManager fills and compares 4x4 matrices.
   */
  private float[] referenceMatrix = new float[16];
  private float[] currentMatrix = new float[16];
  private float[] diffMatrix = new float[16];
  private boolean initialized = false;

  /**
   * Truncate to size of quaternion if necessary.
   */
  float[] truncateVector(float[] vector) {
    if (vector.length > 4) {
      if (truncatedVector == null) {
        truncatedVector = new float[4];
      }
      System.arraycopy(vector, 0, truncatedVector, 0, 4);
      return truncatedVector;
    } else return vector;
  }

  /**
   * Calculates the rotation delta between the orientation given by the
   * provided rotation vector and the reference orientation. The first call
   * after creation or reset() captures the reference and returns null.
   *
   * @param vector Rotation vector defining target orientation.
   * @return Angle change as computed by SensorManager.getAngleChange, or
   * null if the vector is null or the reference was just captured.
   */
  public float[] computeAngleChange(float[] vector) {
    if (vector == null) {
      return null;
    }
    vector = truncateVector(vector);
    if (!initialized) {
      captureReference(vector);
      return null;
    } else {
      SensorManager.getRotationMatrixFromVector(currentMatrix, vector);
      SensorManager.getAngleChange(deltaAngles, currentMatrix, referenceMatrix);
      // The same deltaAngles array is returned on every call and overwritten each time. Copy it to
      // keep a result.
      return deltaAngles;
    }
  }

  /**
   * The next computeAngleChange call captures a new reference and returns null.
   */
  public void reset() {
    initialized = false;
  }

  protected void captureReference(float[] vector) {
    SensorManager.getRotationMatrixFromVector(referenceMatrix, vector);
    initialized = true;
  }
}
