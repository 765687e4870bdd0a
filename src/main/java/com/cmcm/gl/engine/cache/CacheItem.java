/*
 * Pairs a requested width and height with a lazily obtained FrameBuffer and records the frame
 * number and time it was last used. prepare obtains and registers a buffer on first use, allocates
 * it and asks FrameBufferManager to trim. detachTarget undoes the registration and notifies the
 * optional listener, and release also destroys the detached buffer.
 */
package com.cmcm.gl.engine.cache;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;

public class CacheItem {
    private int width;
    private FrameBuffer target;
    private int height;
    public int frameNumber;
    public long timestamp;
    /**
     * Four bytes per pixel, set by setSize; for 256 by 128 this is 131072.
     */
    private int byteSize;

    private FrameBufferCallback releaseListener;

    public int getByteSize() {
        return this.byteSize;
    }

    /**
     * Only the first call, or the first after a detach, obtains and registers a new buffer, so
     * setSize must come first because its dimensions are passed on.
     */
    public void prepare() {
        FrameBuffer fb = this.target;
        if (fb == null) {
            this.target = FrameBufferManager.obtainFrameBuffer(this.width, this.height);
            FrameBufferManager.register(this);
            fb = this.target;
        }
        fb.allocate();
        FrameBufferManager.trimToLimit();
    }

    /**
     * Stamps the engine's current frame count and last frame time; CacheItemComparator orders
     * items by frameNumber.
     */
    public void updateStamp() {
        this.frameNumber = GLEngineBase.getFrameCount();
        this.timestamp = GLEngineBase.getLastFrameTime();
    }

    public FrameBuffer getTarget() {
        return this.target;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.byteSize = width * height * 4;
    }

    public void setReleaseListener(FrameBufferCallback listener) {
        this.releaseListener = listener;
    }

    public int getWidth() {
        return width;
    }

    public void release() {
        FrameBuffer t = this.target;
        if (t != null) {
            FrameBufferManager.destroyFrameBuffer(detachTarget());
        }
    }

    /**
     * Clears the target before unregistering and notifying, so the listener sees this item without
     * a buffer; the returned buffer is no longer tracked by this item.
     */
    public FrameBuffer detachTarget() {
        FrameBuffer t = this.target;
        this.target = null;
        FrameBufferManager.unregister(this);
        if (this.releaseListener != null) {
            this.releaseListener.onCleared();
        }
        return t;
    }

    public int getHeight() {
        return height;
    }
}
