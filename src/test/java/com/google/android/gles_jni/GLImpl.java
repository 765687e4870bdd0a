package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Stands in for the device's GL binding, whose native start fails on a JVM; EGL10's constants
 * build one.
 */
public class GLImpl implements GL {
}
