/*
 * Tracks which GLThread owns EGL by writing the eglOwner field of one shared GLThread. All three
 * methods synchronize on this manager and call notifyAll, so threads waiting on its monitor
 * recheck ownership after each change.
 */
package com.cmcm.gl.engine.c3dengine.egl;

import com.cmcm.gl.engine.log.GlLog;

class GLThreadManager {
    final GLThread glThread;

    GLThreadManager(GLThread glThread2) {
        this.glThread = glThread2;
    }

    public synchronized boolean tryAcquire(GLThread thread) {
        // The current owner may re-acquire; any other thread gets false while ownership is held.
        if (this.glThread.eglOwner == thread || this.glThread.eglOwner == null) {
            this.glThread.eglOwner = thread;
            notifyAll();
            return true;
        }
        return false;
    }

    public synchronized void threadExiting(GLThread thread) {
        GlLog.info("GLThread", "exiting tid=" + thread.getId());
        thread.exited = true;
        if (this.glThread.eglOwner == thread) {
            this.glThread.eglOwner = null;
        }
        notifyAll();
    }

    public synchronized void clearOwner(GLThread thread) {
        if (this.glThread.eglOwner == thread) {
            this.glThread.eglOwner = null;
        }
        notifyAll();
    }
}
