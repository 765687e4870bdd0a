/*
 * Holds the renderbuffer names for depth and stencil storage at one size, plus the FrameBuffer
 * objects that use it, and is handed out and returned through BufferCache.cachePool.
 * ensureAllocated creates storage only when neither name is set. It uses the process-wide
 * BufferCache.bufferMode to pick a packed depth-stencil buffer, separate depth and stencil
 * buffers, or a probe that tries packed first and records which worked. reset and clearBufferIds
 * return the object to its unallocated state, and neither deletes GL objects.
 */
package com.cmcm.gl.engine.cache;

import android.opengl.GLES20;
import android.opengl.GLES30;

import com.cmcm.gl.engine.log.GlLog;
import com.cmcm.gl.engine.pool.ObjectPool;

import java.util.ArrayList;

public class RenderbufferCache {

    int width;
    int height;

    /**
     * FrameBuffer objects sharing this storage; hasNoListeners reports when none remain.
     */
    public ArrayList listeners;

    /**
     * -1 means no renderbuffer name; in packed mode both fields hold the same name.
     */
    int stencilBuffer;
    int depthBuffer;

    /**
     * Static and shared by all instances; here it is only passed to the trace calls.
     */
    static ObjectPool pool = new ObjectPool();

    public RenderbufferCache() {
        listeners = new ArrayList();
        this.stencilBuffer = -1;
        this.depthBuffer = -1;
    }

    public static RenderbufferCache getInstance() {
        return (RenderbufferCache) BufferCache.cachePool.acquire();
    }

    public static void recycle(RenderbufferCache cache) {
        BufferCache.cachePool.release(cache);
    }

    /**
     * Width and height must be set beforehand because they size the storage; an already allocated
     * cache is left untouched.
     */
    public void ensureAllocated() {
        if (!isAllocated()) {
            allocateStorage(BufferCache.bufferMode);
        }
    }

    public void removeListener(FrameBuffer listener) {
        listeners.remove(listener);
    }

    public void addListener(FrameBuffer listener) {
        listeners.add(listener);
    }

    public boolean hasNoListeners() {
        return listeners.isEmpty();
    }

    /**
     * Returns to the unallocated, zero-size state with no listeners, ready for reuse from the
     * pool; the GL renderbuffers themselves are not deleted here.
     */
    public void reset() {
        width = 0;
        height = 0;
        stencilBuffer = -1;
        depthBuffer = -1;
        this.listeners.clear();
    }

    public boolean isAllocated() {
        return stencilBuffer != -1 || depthBuffer != -1;
    }

    // -1: try a packed depth/stencil buffer first, fall back to separate buffers on failure
    private void allocateStorage(int mode) {
        switch (mode) {
            // Probe mode: after one successful packed allocation, bufferMode becomes 0 so later
            // caches skip the probe. After a failure it becomes 1, and the name generated for the
            // packed attempt is deleted before the separate buffers are made.
            case -1:
                try {
                    allocateStorage(0);
                    BufferCache.bufferMode = 0;
                    return;
                } catch (Exception e) {
                    GlLog.warn("BufferCache");
                    BufferCache.deleteNameBuffer[0] = depthBuffer;
                    GLES20.glDeleteRenderbuffers(1, BufferCache.deleteNameBuffer, 0);
                    BufferCache.bufferMode = 1;
                    allocateStorage(1);
                    GlLog.warn("BufferCache");
                    return;
                }
            // One DEPTH24_STENCIL8 renderbuffer serves as both depth and stencil, so both fields
            // get the same name and the binding is reset to 0 afterwards.
            case 0:
                GlLog.trace("BufferCache");
                GLES20.glGenRenderbuffers(1, BufferCache.deleteNameBuffer, 0);
                depthBuffer = BufferCache.deleteNameBuffer[0];
                stencilBuffer = BufferCache.deleteNameBuffer[0];
                GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, depthBuffer);
                GlLog.traceState("BufferCache", width, height, stencilBuffer, depthBuffer, pool);
                GLES20.glRenderbufferStorage(
                        GLES20.GL_RENDERBUFFER, GLES30.GL_DEPTH24_STENCIL8, width, height);
                GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
                GlLog.traceState("BufferCache", width, height, stencilBuffer, depthBuffer, pool);
                return;
            // Separate 16-bit depth and 8-bit stencil renderbuffers are each generated, sized and
            // unbound in turn; the shared name array is overwritten between them, so each name is
            // copied out first.
            case 1:
                GlLog.trace("BufferCache");
                GLES20.glGenRenderbuffers(1, BufferCache.deleteNameBuffer, 0);
                depthBuffer = BufferCache.deleteNameBuffer[0];
                GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, depthBuffer);
                GLES20.glRenderbufferStorage(
                        GLES20.GL_RENDERBUFFER,
                        GLES20.GL_DEPTH_COMPONENT16,
                        width, height);
                GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
                GlLog.traceState("BufferCache", width, height, stencilBuffer, depthBuffer, pool);

                GLES20.glGenRenderbuffers(1, BufferCache.deleteNameBuffer, 0);
                stencilBuffer = BufferCache.deleteNameBuffer[0];
                GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, stencilBuffer);
                GLES20.glRenderbufferStorage(
                        GLES20.GL_RENDERBUFFER,
                        GLES20.GL_STENCIL_INDEX8,
                        width, height);
                GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
                GlLog.traceState("BufferCache", width, height, stencilBuffer, depthBuffer, pool);
                return;
            // Any other mode allocates nothing, so isAllocated stays false.
            default:
                return;
        }
    }

    /**
     * Forgets both names without deleting the GL renderbuffers; unlike reset, it keeps the size
     * and listeners.
     */
    public void clearBufferIds(){
        this.stencilBuffer = -1;
        this.depthBuffer = -1;
    }
}
