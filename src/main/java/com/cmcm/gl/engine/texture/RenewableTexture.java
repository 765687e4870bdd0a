/*
 * Counts GPU memory for textures that can be dropped and rebuilt. Each instance registers in
 * textureMap when constructed, so initialize must run first. updateMemorySize adds width*height*4
 * bytes to a static total, and markUsed stamps the current frame. When the total passes
 * memoryLimit, freeUnusedTextures deletes textures in comparator order, sparing those stamped in
 * the frame of the last recalculateMemory call. Subclasses supply load(), which prepareNow runs on
 * the GL thread.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.resource.Texture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RenewableTexture extends BufferHandle {

	public static final int STATE_IDLE = 0;
	public static final int TYPE_BITMAP = 1;
	public static final int TYPE_RESOURCE = 2;
	public static ArrayList pendingTextures;
	private static int totalMemory;
	/**
	 * Limits are in bytes: 23 MB is 24117248 and the 10 MB floor is 10485760. memoryLimit starts
	 * at maxMemory and moves in 5 MB steps.
	 */
	public static int maxMemory = 23 * 1024 * 1024;
	public static int memoryLimit = maxMemory;
	public static int lowMemoryLimit = 10 * 1024 * 1024;
	private static int lastClearTime = 0;
	private static int lastCheckTime = 0;
	public static TextureComparator sortComparator;
	public static WeakValueMap textureMap;

	public static float getMemoryUsageMb() {
		return toMegabytes(totalMemory);
	}

	public static float getMemoryLimitMb() {
		return toMegabytes(memoryLimit);
	}

	public static String describeMemory() {
		return "--renewable texture--\n  "
				+ "memory:"
				+ getMemoryUsageMb()
				+ "  maximum:"
				+ getMemoryLimitMb()
				+ "  count:"
				+ textureMap.size();
	}

	public static void initialize() {
		textureMap = new WeakValueMap();
		pendingTextures = new ArrayList();
		sortComparator = new TextureComparator();
		totalMemory = 0;
	}

	public static void freeUnusedTextures() {
		// Lower a raised limit again when no check was needed for 300 frames
		if (GLEngineBase.getFrameCount() - lastCheckTime > 300) {
			if (memoryLimit != maxMemory)
				memoryLimit -= 5 * 1024 * 1024;
		}
		if (totalMemory < memoryLimit)
			return;

		// Only one eviction pass runs per frame, so a second call in the same frame returns here.
		if (lastCheckTime == GLEngineBase.getFrameCount())
			return;
		// Checks closer than 300 frames apart raise the limit
		if (GLEngineBase.getFrameCount() - lastCheckTime < 300) {
			memoryLimit += 5 * 1024 * 1024;
		}
		lastCheckTime = GLEngineBase.getFrameCount();
		int freeTexureCount = 0;

		int memStart = totalMemory;
		Set set = textureMap.entrySet();
		for (Iterator iterator = set.iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			pendingTextures.add(entry.getKey());
		}
		Collections.sort(pendingTextures, sortComparator);
		// Eviction stops once the total is at or below lowMemoryLimit, not memoryLimit, so one
		// pass frees well below the trigger. For example, with 30 MB held, textures are deleted
		// until 10 MB or less remain.
		for (int i = 0; i < pendingTextures.size() && totalMemory > lowMemoryLimit; i++) {

			RenewableTexture texture = (RenewableTexture) pendingTextures.get(i);
			if (texture == null || texture.getTexture().getTextureId() == 0)
				continue;
			// A texture whose markUsed frame equals the last recalculateMemory frame is kept.
			// memorySize is zeroed so a later updateMemorySize adds the full size back.
			if (texture.lastUsedTime != lastClearTime) {
				totalMemory -= texture.memorySize;
				texture.memorySize = 0;
				GLUtils.deleteTexture(texture.getTexture());
				freeTexureCount++;
			}
		}
		pendingTextures.clear();
	}

	public static void recalculateMemory() {
		// Records this frame as the reference for the recently-used test. It then subtracts
		// width*height*4 for each Texture returned by drainClearedValues.
		lastClearTime = GLEngineBase.getFrameCount();
		List values = textureMap.drainClearedValues();
		for (int i = 0; i < values.size(); i++) {
			Texture texture = (Texture) values.get(i);
			totalMemory -= texture.getWidth() * texture.getHeight() * 4;
		}
		values.clear();
	}

	private int memorySize = 0;
	private int width = 0;
	private int height = 0;
	int lastUsedTime;

	public RenewableTexture(int ts) {
		super(new Texture(0, true));
		registerTexture();

	}

	public static float toMegabytes(int i) {
		// Rounds to two decimals: 1000000 bytes gives 0.9537, times 100 is 95.37, which rounds to
		// 95, so the result is 0.95.
		return (float) (Math.round((float) i / 1024f / 1024f * 100f) / 100f);
	}

	private void registerTexture() {
		textureMap.put(this, texture);

	}

	@Override
	public int getWidth() {
		return width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/** Called with the bitmap about to be uploaded; takes its size. */
	public void loadBitmap(Bitmap bitmap) {
		width = bitmap.getWidth();
		height = bitmap.getHeight();
	}

	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void markUsed() {
		lastUsedTime = GLEngineBase.getFrameCount();
	}

	@Override
	public void updateMemorySize() {
		// Four bytes per pixel, so a 256x256 texture counts 262144. Only the change from the
		// previous size goes into totalMemory.
		int newMemorySize = getTexture().getWidth() * getTexture().getHeight() * 4;

		if (memorySize != newMemorySize) {
			totalMemory = (int) ((float) (newMemorySize - memorySize) + totalMemory);
			memorySize = newMemorySize;
		}
	}

	public void prepareNow() {

		// A render thread id of 0 means none is known yet, so the call fails then as well.
		if (GLEngineBase.getRenderThreadId() == 0 || GLEngineBase.getRenderThreadId() != Thread.currentThread().getId()) {
			throw new RuntimeException("Only the GL thread can prepareTextureNow.");
		}

		load();
	}

	private static void logDebug(String message) {
	}

}
