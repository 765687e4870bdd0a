package com.telbenex.launcher.cmbase.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;

/**
 * Runs tasks on numbered threads: 0 is the main thread, any other id a background thread of its own
 * (2 the cache, 6 background IO).
 */
public class TaskRunner {

    public static final int UI = 0;

    private static final SparseArray<Handler> sHandlers = new SparseArray<Handler>();

    public static synchronized void init() {
        if (sHandlers.get(UI) == null) {
            sHandlers.put(UI, new Handler(Looper.getMainLooper()));
        }
    }

    private static synchronized Handler handler(int id) {
        init();
        Handler handler = sHandlers.get(id);
        if (handler == null) {
            HandlerThread thread = new HandlerThread("TaskRunner-" + id);
            thread.start();
            handler = new Handler(thread.getLooper());
            sHandlers.put(id, handler);
        }
        return handler;
    }

    /** Runs the task at once when already on that thread, else queues it there. */
    public static void execute(int id, Runnable task) {
        Handler handler = handler(id);
        if (handler.getLooper() == Looper.myLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    public static void post(int id, Runnable task) {
        handler(id).post(task);
    }

    public static void postDelayed(int id, Runnable task, long delayMillis) {
        handler(id).postDelayed(task, delayMillis);
    }
}
