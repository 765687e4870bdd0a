/*
 * Stand-in for the analytics service that the app reports its events to; that service is not here.
 * It logs each event and keeps the unsent ones until flush().
 */
package com.telbenex.launcher.theme.base.stats;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StatsReporter {

    private static final String TAG = "StatsReporter";
    private static final StatsReporter sInstance = new StatsReporter();

    private final List<String> mPending = new ArrayList<String>();

    public static StatsReporter getInstance() {
        return sInstance;
    }

    /** Reports an event with key/value pairs. */
    public static void report(boolean force, String event, String... keyValues) {
        sInstance.add(force, event, keyValues);
    }

    public static void reportEvent(boolean force, String event, String... keyValues) {
        sInstance.add(force, event, keyValues);
    }

    private synchronized void add(boolean force, String event, String... keyValues) {
        String line = event + " " + Arrays.toString(keyValues);
        Log.d(TAG, line);
        mPending.add(line);
    }

    public void reportAccept() {
    }

    /** Sends what is pending; here, drops it. */
    public synchronized void flush() {
        mPending.clear();
    }
}
