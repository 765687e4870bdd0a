/*
 * Answers sensor-orientation script commands: handle maps each command name to a static helper and
 * wraps the resulting float or array in a ParameterObject. Some helpers pass straight through to
 * SensorManager. The parallax and XYZ-array commands read angles from a single static
 * RotationVectorTracker that every instance and call shares. getRotationXYZ writes into static
 * buffers and returns one shared array, so each call overwrites the values an earlier caller
 * received.
 */
package com.raltaria.commands;

import android.hardware.SensorManager;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;

public class OrientationCommands implements CommandHandler {

    private static final String GET_ORIENTATION = "getOrientation";
    private static final String GET_PARALLAX_X = "getParallaxX";
    private static final String GET_ROTATION_XYZ_ARRAY = "getRotationXYZArray";
    private static final String GET_ROTATION_MATRIX_FROM_VECTOR = "getRotationMatrixFromVector";
    private static final String REMAP_COORDINATE_SYSTEM = "remapCoordinateSystem";
    private static final String GET_PARALLAX_Y = "getParallaxY";
    private static final String GET_ROTATION_XYZ_DEGREES_ARRAY = "getRotationXYZDegreesArray";
    private static final String COVERT_ROTATION_VECTOR = "covertRotationVector";
    private static final float[] rotationMatrix = new float[16];
    private static final float[] orientationBuffer = new float[9];
    private static final float[] rotationXYZDegrees = new float[] {0, 0, 0};
    private static final RotationVectorTracker vectorTracker = new RotationVectorTracker();
    private static float[] identityMatrix = new float[] {
        1, 0, 0, 0,
        0, 1, 0, 0,
        0, 0, 1, 0,
        0, 0, 0, 1
    };
    private static float[] ones = {1, 1, 1, 1};
    private static float[] unitQuatA = {1, 0, 0, 1};
    private static float[] unitQuatB = {1, 0, 0, 1};
    private static float[] crossScratch = {1, 0, 0, 1};

    /**
     * Returns the third entry of the tracker's angle change, or 0 when the tracker yields null or
     * fewer than three values.
     */
    public static float getParallaxX(float[] values) {
        float[] xyzDegrees = vectorTracker.computeAngleChange(values);
        if (xyzDegrees == null || xyzDegrees.length <= 2) {
            return 0;
        }
        return xyzDegrees[2];
    }

    /**
     * SensorManager.getOrientation fills angles with azimuth, pitch and roll in radians, and the
     * same array is returned.
     */
    public static float[] getOrientationAngles(float[] matrix, float[] angles) {
        SensorManager.getOrientation(matrix, angles);
        return angles;
    }

    /**
     * Converts the result of getRotationXYZArray, taken as radians, to degrees in place; that
     * array is new on each call.
     */
    public static float[] getRotationXYZDegreesArray(float[] values) {
        float[] xyzRadians = getRotationXYZArray(values);
        xyzRadians[0] = (float) Math.toDegrees(xyzRadians[0]);
        xyzRadians[1] = (float) Math.toDegrees(xyzRadians[1]);
        xyzRadians[2] = (float) Math.toDegrees(xyzRadians[2]);
        return xyzRadians;
    }

    // Angle between the two vectors with the given axis component zeroed, signed by the cross product.
    private static float getAxisAngle(float[] quatA, float[] quatB, int axis) {
        float a0 = quatA[axis];
        float b0 = quatB[axis];
        quatA[axis] = 0;
        quatB[axis] = 0;

        float angle = angleBetween(quatA, quatB);
        float axisOfQAxB = crossProduct(quatA, quatB, crossScratch)[axis];
        float signedAngle = axisOfQAxB > 0 ? angle : -angle;

        quatA[axis] = a0;
        quatB[axis] = b0;
        return signedAngle;
    }

    /**
     * Builds a rotation matrix from the rotation vector, remaps it so that the device's X and Z
     * axes become the new X and Y, then reads azimuth, pitch and roll. The output is reordered to
     * pitch, azimuth, roll in degrees; for example, orientationBuffer values (0, π/2, 0) radians
     * give (90, 0, 0).
     */
    public static float[] getRotationXYZ(float[] values) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, values);
        SensorManager.remapCoordinateSystem(
            rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, rotationMatrix);
        SensorManager.getOrientation(rotationMatrix, orientationBuffer);

        rotationXYZDegrees[0] = (float) Math.toDegrees(orientationBuffer[1]);
        rotationXYZDegrees[1] = (float) Math.toDegrees(orientationBuffer[0]);
        rotationXYZDegrees[2] = (float) Math.toDegrees(orientationBuffer[2]);

        return rotationXYZDegrees;
    }

    public static float[] remapCoordinateSystem(float[] inR, int X, int Y, float[] outR) {
        SensorManager.remapCoordinateSystem(inR, X, Y, outR);
        return outR;
    }

    public static float[] getRotationMatrixFromVector(float[] mRotationMatrix, float[] mRotationVector) {
        SensorManager.getRotationMatrixFromVector(mRotationMatrix, mRotationVector);
        return mRotationMatrix;
    }

    /**
     * Writes the 3D cross product a × b into out and returns out. out needs three entries and must
     * not be a or b, because out[0] and out[1] are written before later terms read a and b.
     */
    public static float[] crossProduct(float[] a, float[] b, float[] out) {
        out[0] = a[1] * b[2] - a[2] * b[1];
        out[1] = b[0] * a[2] - b[2] * a[0];
        out[2] = a[0] * b[1] - a[1] * b[0];
        return out;
    }

    /**
     * Returns the negated second entry of the tracker's angle change, or 0 for a null or short
     * result.
     */
    public static float getParallaxY(float[] values) {
        float[] xyzDegrees = vectorTracker.computeAngleChange(values);
        if (xyzDegrees == null || xyzDegrees.length <= 2) {
            return 0;
        }
        return -xyzDegrees[1];
    }

    private static float angleBetween(float[] a, float[] b) {
        float angle = (float) Math.toDegrees(Math.acos((a[0] * b[0] + a[1] * b[1] + a[2] * b[2])
                / ((float) Math.sqrt(a[0] * a[0] + a[1] * a[1] + a[2] * a[2])
                * (float) Math.sqrt(b[0] * b[0] + b[1] * b[1] + b[2] * b[2]))));
        return Float.isNaN(angle) ? 0f : angle;
    }

    public static float[] getRotationXYZArray(float[] values) {
        float[] angles = vectorTracker.computeAngleChange(values);
        float[] xyz = new float[] {0, 0, 0};
        // Tracker output (a, b, c) is reordered to (b, c, a); a null or short result leaves all
        // three entries at 0.
        if (angles != null && angles.length > 2) {
            xyz[0] = angles[1];
            xyz[1] = angles[2];
            xyz[2] = angles[0];
        }
        return xyz;
    }

    @Override
    public ParameterObject handle(String commandName, ParameterObject... parameters) {
        // This command returns the shared rotationXYZDegrees array. The pass-through commands
        // return the caller's own output array after SensorManager fills it, and their axis
        // arguments arrive as floats that are truncated to SensorManager axis constants.
        if (COVERT_ROTATION_VECTOR.equals(commandName)) {
            float[] array = getRotationXYZ(parameters[0].mFAValue);
            return new ParameterObject(array);
        } else if (GET_ROTATION_MATRIX_FROM_VECTOR.equals(commandName)) {
            return new ParameterObject(getRotationMatrixFromVector(parameters[0].mFAValue, parameters[1].mFAValue));
        } else if (REMAP_COORDINATE_SYSTEM.equals(commandName)) {
            return new ParameterObject(remapCoordinateSystem(parameters[0].mFAValue, (int)parameters[1].mFValue,
                    (int)parameters[2].mFValue, parameters[3].mFAValue));
        } else if (GET_ORIENTATION.equals(commandName)) {
            return new ParameterObject(getOrientationAngles(parameters[0].mFAValue, parameters[1].mFAValue));
        } else if (GET_PARALLAX_X.equals(commandName)) {
            return new ParameterObject(getParallaxX(parameters[0].mFAValue));
        } else if (GET_PARALLAX_Y.equals(commandName)) {
            return new ParameterObject(getParallaxY(parameters[0].mFAValue));
        } else if (GET_ROTATION_XYZ_ARRAY.equals(commandName)) {
            return new ParameterObject(getRotationXYZArray(parameters[0].mFAValue));
        } else if (GET_ROTATION_XYZ_DEGREES_ARRAY.equals(commandName)) {
            return new ParameterObject(getRotationXYZDegreesArray(parameters[0].mFAValue));
        }
        return null;
    }

}
