package com.network.http.toolbox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * 用于缓存byte[]的类
 * 给byteBuffer的请求分配的对象，当没有byte[]的时候会重新分配内存
 * ByteArrayPool manages a heap of byte[] buffers.
 * <p/>
 * This class maintains a private list of byte[] buffers and utilizes it to provide buffers to other
 * classes requesting byte[]s. This reduces the number of allocations performed by the caller at
 * the cost of the byte[]s taking up permanent memory in the heap.
 * <p/>
 * 临时缓存，这里做的是调用者请求内存分配。
 */
public class ByteArrayPool {


    /**
     * The buffer pool, arranged both by last use and by buffer size
     * 存放没用的缓存byte[]
     */
    private List lruList = new LinkedList();
    /**
     * 存放没用的缓存byte[]
     */
    private List bufferBySize = new ArrayList(64);
    /**
     * 当前存放的byte[]大小
     */
    private int currentSize = 0;

    /**
     * 存放空闲的byte[]的最大总大小 超过这个值不再存放内存 会回收空余的内存
     */
    private final int sizeLimit;

    /**
     * byte[]的比较对象
     */
    protected static final Comparator BUF_COMPARATOR = new ByteArrayComparator();

    /**
     * @param sizeLimit the maximum size of the pool, in bytes.
     */
    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /**
     * Removes buffers from the pool until it is under its size limit.
     * <p/>
     * 从缓存中移除最早归还的buffer，直到总大小不超过sizeLimit
     */
    private synchronized void trim() {
        // Evicts the oldest returned buffers first until the total is back within sizeLimit;
        // returnBuf never pools a buffer longer than sizeLimit.
        while (currentSize > sizeLimit) {
            byte[] buf = (byte[]) lruList.remove(0);
            // Arrays compare by identity, so this removes this exact array from the size-sorted
            // list.
            bufferBySize.remove(buf);
            currentSize -= buf.length;
        }
    }

    /**
     * Returns a buffer to the pool, throwing away old buffers if the pool would exceed its allotted
     * size.
     *
     * @param buf the buffer to return to the pool.
     *            将已经使用过的内存归还给ByteArrayPool
     */
    public synchronized void returnBuf(byte[] buf) {
        // Null buffers and buffers longer than sizeLimit are dropped rather than pooled.
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        lruList.add(buf);
        //buffer大 最后加
        int pos = Collections.binarySearch(bufferBySize, buf, BUF_COMPARATOR);
        // A negative result encodes the insertion point as -(pos) - 1; for example, -3 means
        // insert at index 2. This keeps bufferBySize sorted by ascending length.
        if (pos < 0) {
            pos = -pos - 1;
        }
        bufferBySize.add(pos, buf);
        currentSize += buf.length;
        trim();
    }

    /**
     * Returns a buffer from the pool if one is available in the requested size, or allocates a new
     * one if a pooled one is not available.
     *
     * @param len the minimum size, in bytes, of the requested buffer. The returned buffer may be
     *            larger.
     * @return a byte[] buffer is allocated.
     * 请求一段byte[]内存，优先使用ByteArrayPool中内存，没有则请求一个byte[]内存，即分配内存的过程
     */
    public synchronized byte[] getBuf(int len) {
        // Because the list is ascending, the first match is the smallest buffer that fits. With
        // 256 and 1024 pooled, a request for 500 gets the 1024 array.
        for (int i = 0; i < bufferBySize.size(); i++) {
            byte[] buf = (byte[]) bufferBySize.get(i);
            if (buf.length >= len) {
                currentSize -= buf.length;
                bufferBySize.remove(i);
                lruList.remove(buf);
                return buf;
            }
        }
        // A fresh array has exactly len bytes and only counts toward currentSize once it is
        // returned.
        return new byte[len];
    }
}
