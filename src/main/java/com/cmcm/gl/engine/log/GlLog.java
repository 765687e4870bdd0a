package com.cmcm.gl.engine.log;

import android.util.Log;

import java.util.Arrays;

/**
 * The engine's debug log: GL object tracking, state traces and frame sections, all at debug
 * level under the caller's tag.
 */
public class GlLog {

    public static void log(String message) {
        Log.d("GlEngine", message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag) {
        Log.w(tag, "fallback");
    }

    public static void trace(String tag) {
        Log.d(tag, "trace");
    }

    /** A GL object was created or freed. */
    public static void track(String tag) {
        Log.d(tag, "gl object");
    }

    public static void trackSize(String tag, int width, int height) {
        Log.d(tag, "size " + width + "x" + height);
    }

    public static void logIds(String tag, int... ids) {
        Log.d(tag, "ids " + Arrays.toString(ids));
    }

    public static void traceState(String tag, Object... values) {
        Log.d(tag, Arrays.toString(values));
    }

    /** Marks the start of a frame section. */
    public static void beginSection(String name) {
    }
}
