package com.cmcm.gl.engine.context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the listeners (weakly) that keep GL names, and tells them when the context was lost.
 */
public class ContextRecycleManager {
    private static final ArrayList<WeakReference<ContextRecycleListener>> listeners =
            new ArrayList<WeakReference<ContextRecycleListener>>();

    public static synchronized void register(ContextRecycleListener listener) {
        listeners.add(new WeakReference<ContextRecycleListener>(listener));
    }

    /** Tells the live listeners that their GL names are gone and forgets the collected ones. */
    public static synchronized void reset() {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            ContextRecycleListener l = listeners.get(i).get();
            if (l == null) {
                listeners.remove(i);
            } else {
                l.onEGLContextRecycle();
            }
        }
    }
}
