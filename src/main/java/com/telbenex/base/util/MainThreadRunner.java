package com.telbenex.base.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadRunner {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /** Runs the task later on the main thread. */
    public static void post(Runnable task) {
        sHandler.post(task);
    }

    /** Runs the task now when called on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            sHandler.post(task);
        }
    }
}
