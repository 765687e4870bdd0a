package com.cmcm.gl.engine.c3dengine;

import android.os.SystemClock;

import java.util.ArrayList;

/**
 * Queue of work for the render thread: runnables posted from any thread run in the next frame's
 * dispatchEvents() once their time has come. Posting asks the engine for a frame.
 */
public class EventDispatcher {
    private final GLEngineBase engine;
    private final ArrayList<Event> events = new ArrayList<Event>();
    private final Runnable frameRequest = new Runnable() {
        @Override
        public void run() {
            engine.requestRender();
        }
    };

    private static class Event {
        final Runnable runnable;
        final long time;

        Event(Runnable runnable, long time) {
            this.runnable = runnable;
            this.time = time;
        }
    }

    public EventDispatcher(GLEngineBase engine) {
        this.engine = engine;
    }

    public void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    public void postDelayed(Runnable runnable, long delay) {
        synchronized (events) {
            events.add(new Event(runnable, SystemClock.uptimeMillis() + delay));
        }
        engine.getHandler().postDelayed(frameRequest, delay);
    }

    public void cancel(Runnable runnable) {
        synchronized (events) {
            for (int i = events.size() - 1; i >= 0; i--) {
                if (events.get(i).runnable == runnable) {
                    events.remove(i);
                }
            }
        }
    }

    /** Runs the events that are due, in the order they were posted. */
    public void dispatchEvents() {
        ArrayList<Runnable> due = new ArrayList<Runnable>();
        long now = SystemClock.uptimeMillis();
        synchronized (events) {
            for (int i = 0; i < events.size(); ) {
                if (events.get(i).time <= now) {
                    due.add(events.remove(i).runnable);
                } else {
                    i++;
                }
            }
        }
        for (Runnable r : due) {
            r.run();
        }
    }

    /** After a frame: asks for another frame when events still wait to be run. */
    public void dispatchPending() {
        long next = Long.MAX_VALUE;
        synchronized (events) {
            for (Event e : events) {
                next = Math.min(next, e.time);
            }
        }
        if (next != Long.MAX_VALUE) {
            engine.getHandler().postDelayed(frameRequest, Math.max(0, next - SystemClock.uptimeMillis()));
        }
    }
}
