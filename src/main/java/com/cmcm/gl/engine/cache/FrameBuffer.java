/*
 * Wraps one GL framebuffer with a color texture and with depth and stencil renderbuffers shared by
 * size through the buffer cache. Construction only records the size and joins the cache. allocate
 * creates whichever GL objects are missing and attaches them, and can run again after invalidate
 * zeroes the ids on context loss. destroy hands back the shared renderbuffers and deletes the
 * framebuffer and texture, while a static counter tracks how many instances are alive.
 */
package com.cmcm.gl.engine.cache;

import android.opengl.GLES20;

import com.cmcm.gl.engine.log.GlLog;
import com.cmcm.gl.engine.resource.Texture;
import com.cmcm.gl.engine.texture.GLUtils;

public class FrameBuffer {

	private static final String TAG = "FrameBufferElement";
	/**
	 * Raised by each constructor call and lowered by the first destroy, so it counts undestroyed
	 * instances.
	 */
	private static int liveCount = 0;
	private int width;
	private int height;
	private RenderbufferCache depthStencil;
	private Texture colorTexture;
	private int glId;
	private int byteSize;

	FrameBuffer(int width, int height) {
		this.width = width;
		this.height = height;
		// Estimated memory at four bytes per RGBA pixel; for example, 256x256 gives 262144 bytes,
		// which the manager adds to and subtracts from its usage total.
		byteSize = width * height * 4;
		colorTexture = new Texture(0);
		depthStencil = FrameBufferManager.getBufferCache().obtainEntry(this);
		GlLog.trackSize(TAG, width, height);
		liveCount++;
	}

	public static int getLiveCount() {
		return liveCount;
	}

	public void allocate() {
		if (depthStencil != null) {
			depthStencil.ensureAllocated();
		}
		// Id 0 means the texture was never made or was lost with the context, so each piece is
		// created only when missing.
		if (colorTexture.getId() == 0) {
			GLUtils.createTexture(width, height, colorTexture);
		}
		if (glId == 0) {
			int[] temp = new int[1];
			GLES20.glGenFramebuffers(1, temp, 0);
			glId = temp[0];
			GlLog.log(TAG);
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER,
					glId);
			GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER,
					GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
					getTextureId(), 0);
			GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER,
					GLES20.GL_DEPTH_ATTACHMENT,
					GLES20.GL_RENDERBUFFER, depthStencil.depthBuffer);
			GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER,
					GLES20.GL_STENCIL_ATTACHMENT,
					GLES20.GL_RENDERBUFFER, depthStencil.stencilBuffer);
			int status = GLES20.glCheckFramebufferStatus(
					GLES20.GL_FRAMEBUFFER);
			// An incomplete attachment set fails loudly, putting the size, the ids and both
			// caches' state into the message.
			if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
				String log = "FrameBuffer create faild :" + status + "  width:"
						+ getWidth() + "  height:" + getHeight() + " id:"
						+ getGlId() + " texture:" + getTextureId() + "\n";
				log += "bufferCacheDetail:" + describeDepth() + "\n";
				log += "frameBufferDetail:" + FrameBufferManager.dumpState()
						+ "\n";
				GlLog.log(log);
				throw new RuntimeException(log);
			}
			// Restores the default framebuffer so that creation leaves no binding behind.
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

			GlLog.logIds(TAG, depthStencil.depthBuffer,
					depthStencil.stencilBuffer);
		}
	}

	public int getTextureId() {
		return colorTexture.getId();
	}

	public int getGlId() {
		return glId;
	}

	public void invalidate() {
		glId = 0;
		if (colorTexture != null) {
			colorTexture.setId(0);
		}
	}

	public int getByteSize() {
		return byteSize;
	}

	public int getWidth() {
		return width;
	}

	public String describeDepth() {
		String log = "";
		if (depthStencil != null) {
			log += "depthId:" + depthStencil.depthBuffer + "  stencilId:"
					+ depthStencil.stencilBuffer + " width:"
					+ depthStencil.width + " height:" + depthStencil.height;
		}
		return log;
	}

	void destroy() {
		// The null check makes a second destroy a no-op, since the first call sets depthStencil to
		// null.
		if (depthStencil != null) {
			GlLog.track(TAG);
			FrameBufferManager.getBufferCache().releaseEntry(depthStencil, this);
			GlLog.track(TAG);
			int[] temp = new int[] { glId };
			GLES20.glDeleteFramebuffers(1, temp, 0);
			GlLog.trackSize(TAG, width, height);
			if (colorTexture != null) {
				GLUtils.deleteTexture(colorTexture);
			}
			GlLog.trackSize(TAG, width, height);
			depthStencil = null;
			glId = 0;
			colorTexture = null;
			liveCount--;
		}
	}

	public int getHeight() {
		return height;
	}
}
