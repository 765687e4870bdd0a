/*
 * Tracks every frame buffer it creates, plus the registered cache items that hold them, and keeps
 * a running byte total against a limit. obtainFrameBuffer reuses a same-sized buffer from an item
 * not stamped with the current frame, or else creates a new one. trimToLimit releases items under
 * memory pressure and evictIdle releases idle ones. bindAndClear and unbindFrameBuffer keep a
 * stack of bound buffers, so nested rendering returns to the previous target. init must run first,
 * because every list is created there.
 */
package com.cmcm.gl.engine.cache;

import android.opengl.GLES20;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.log.GlLog;

import java.util.ArrayList;
import java.util.Collections;

public class FrameBufferManager {
	private static BufferCache bufferCache;
	/**
	 * Registered cache items; these are the only candidates for reuse, trimming and idle eviction.
	 */
	private static ArrayList buffers;
	/**
	 * Every buffer made by createFrameBuffer and not yet destroyed here; it is walked on context
	 * loss.
	 */
	private static ArrayList frameBuffers;
	private static ArrayList bindStack;
	private static ArrayList recyclePool;
	private static ArrayList expired;

	private static int lastSortFrame;
	/**
	 * The sum of getByteSize over created buffers, minus destroyed ones.
	 */
	private static int memoryUsage;
	private static int memoryLimit = 8 * 1024 * 1024;
	private static final int MAX_MEMORY = 8 * 1024 * 1024;
	private static final int IDLE_TIMEOUT_MS = 15000;

	public static CacheItemComparator comparator = new CacheItemComparator();

	public static void destroyFrameBuffer(FrameBuffer frameBuffer) {
		frameBuffers.remove(frameBuffer);
		frameBuffer.destroy();
		memoryUsage -= frameBuffer.getByteSize();
	}

	public static FrameBuffer createFrameBuffer(int width, int height) {
		FrameBuffer ret = new FrameBuffer(width, height);
		frameBuffers.add(ret);
		memoryUsage += ret.getByteSize();
		return ret;
	}

	public static FrameBuffer obtainFrameBuffer(int width, int height) {
		for (int i = 0, size = buffers.size(); i < size; i++) {
			CacheItem item = (CacheItem) buffers.get(i);
			// Items stamped with the current frame count are skipped, so only items last stamped
			// in another frame are reused.
			if (item.frameNumber != GLEngineBase.getFrameCount()) {
				if (item.getWidth() == width && item.getHeight() == height) {
					return item.detachTarget();
				}
			}
		}
		return FrameBufferManager.createFrameBuffer(width, height);
	}

	public static BufferCache getBufferCache() {
		return bufferCache;
	}

	public static void bindForDraw(FrameBuffer frameBuffer) {
		bindAndClear(frameBuffer, GLES20.GL_COLOR_BUFFER_BIT
				| GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
	}

	public static void register(CacheItem cacheItem) {
		buffers.add(cacheItem);
	}

	public static void unbindFrameBuffer() {
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		// Pops the top entry and, if an outer one remains, rebinds it without clearing. An unbind
		// on an empty stack makes ArrayList.remove(-1) throw.
		recycleRef((FrameBufferRef) bindStack.remove(bindStack.size() - 1));
		if (bindStack.size() > 0) {
			bindFrameBuffer(((FrameBufferRef) bindStack.get(bindStack.size() - 1)).frameBuffer);
		}
	}

	public static void evictIdle() {
		int size = buffers.size();
		int frameNumber = GLEngineBase.getFrameCount();
		for (int i = 0; i < size; i++) {
			CacheItem item = (CacheItem) buffers.get(i);
			// An item expires only when more than 15000 ms have passed since its timestamp and its
			// frame stamp is at least two frames away. Expired items are gathered first so that
			// release can alter buffers after the scan.
			if (GLEngineBase.getLastFrameTime() - item.timestamp > IDLE_TIMEOUT_MS) {
				if (Math.abs(frameNumber - item.frameNumber) > 1) {
					expired.add(item);
				}
			}
		}
		size = expired.size();
		for (int i = 0; i < size; i++) {
			((CacheItem) expired.get(i)).release();
		}
		expired.clear();
	}

	public static float bytesToMb(int i) {
		return com.cmcm.gl.engine.texture.RenewableTexture.toMegabytes(i);
	}

	public static void init() {
		bufferCache = new BufferCache();
		buffers = new ArrayList();
		frameBuffers = new ArrayList();
		expired = new ArrayList();
		bindStack = new ArrayList();
		recyclePool = new ArrayList();
	}

	public static void setMaxForScreen(int i, int j) {
		// two screen-sized RGBA buffers
		memoryLimit = i * j * 4 * 2;
	}

	public static void bindAndClear(FrameBuffer frameBuffer, int mode) {
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER,
				frameBuffer.getGlId());
		int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
		if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
			String log = "FrameBuffer create faild :" + status + "  width:"
					+ frameBuffer.getWidth() + "  height:"
					+ frameBuffer.getHeight() + " id:"
					+ frameBuffer.getGlId() + " texture:"
					+ frameBuffer.getTextureId() + "\n";
			log += "bufferCacheDetail:" + frameBuffer.describeDepth() + "\n";
			log += "frameBufferDetail:" + dumpState() + "\n";
			GlLog.log(log);
			throw new RuntimeException(log);
		}
		GLES20.glClear(mode);
		// Pushed only after the completeness check and the clear succeed, so a failed bind leaves
		// the stack unchanged.
		bindStack.add(obtainRef(frameBuffer));
	}

	private static FrameBufferRef obtainRef(FrameBuffer frameBuffer) {
		FrameBufferRef ret;
		// Reuses a pooled holder when one exists, so steady-state binds allocate nothing.
		if (recyclePool.isEmpty()) {
			ret = new FrameBufferRef(frameBuffer);
		} else {
			ret = (FrameBufferRef) recyclePool.remove(0);
			ret.frameBuffer = frameBuffer;
		}
		return ret;
	}

	private static void recycleRef(FrameBufferRef ref) {
		ref.clear();
		recyclePool.add(ref);
	}

	public static String dumpState() {
		String dump = "\n--framebuffer--";
		dump += " \n";
		dump += "  memory:" + bytesToMb(memoryUsage) + "   maximum:"
				+ bytesToMb(memoryLimit) + "  fbt:" + buffers.size()
				+ "  fbe:" + frameBuffers.size() + "  rfbe:"
				+ FrameBuffer.getLiveCount();
		dump += " \n";
		for (int i = 0; i < buffers.size(); i++) {
			CacheItem ct = (CacheItem) buffers.get(i);
			dump += "     buffer width:" + ct.getWidth() + "  height:"
					+ ct.getHeight() + "  id:" + ct.getTarget().getGlId()
					+ "  idleFrame:"
					+ (GLEngineBase.getFrameCount() - ct.frameNumber)
					+ "  idleTime:"
					+ (GLEngineBase.getLastFrameTime() - ct.timestamp) / 1000
					+ " \n";
		}
		dump += bufferCache.describe();
		return dump;
	}

	public static void bindFrameBuffer(
			com.cmcm.gl.engine.cache.FrameBuffer frameBuffer) {
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER,
				frameBuffer.getGlId());
	}

	public static void trimToLimit() {
		int frameNumber = GLEngineBase.getFrameCount();
		// Runs at most once per frame, and only once usage reaches the limit; the comparator
		// decides which items are released first.
		if (memoryUsage >= memoryLimit && lastSortFrame != frameNumber) {
			
			Collections.sort(buffers, comparator);
			lastSortFrame = frameNumber;
			for (int i = 0; i < buffers.size() && memoryUsage > memoryLimit; i++) {
				CacheItem item = (CacheItem) buffers.get(i);
				// Items stamped with the current frame are never released here.
				if (item.frameNumber != frameNumber) {
					item.release();
					// release() unregisters the item, so the next one has moved into slot i.
					if (i < buffers.size() && buffers.get(i) != item) {
						i--;
					}
				}
			}

		}
	}

	public static void onContextLost() {
		bufferCache.markAllDirty();
		
		// Only zeroes ids, because the GL objects died with the context; nothing is deleted, and
		// the next allocate recreates the objects.
		for (int i = 0, size = frameBuffers.size(); i < size; i++) {
			FrameBuffer buffer = (FrameBuffer) frameBuffers.get(i);
			buffer.invalidate();
		}
	}

	public static void unregister(CacheItem cacheItem) {
		buffers.remove(cacheItem);
	}
}
