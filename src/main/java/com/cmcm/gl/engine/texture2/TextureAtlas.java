/*
 * Packs bitmaps into one fixed-size GL texture using a guillotine binary tree, but only reserves
 * cells in getRegion. Pixels reach the GPU in load, which creates the texture when its id is 0 and
 * then uploads every cached source at its region. The layout therefore survives a lost texture and
 * is rebuilt from the map. reset drops the tree and the cache and inserts the placeholder first,
 * so fullRegion stays null until reset has been called.
 */
package com.cmcm.gl.engine.texture2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLES20;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.texture.BitmapSource;
import com.cmcm.gl.engine.texture.GLUtils;
import com.cmcm.gl.engine.texture.RenewableTexture;

import java.util.HashMap;
import java.util.Map;

public class TextureAtlas extends RenewableTexture {
	private static final boolean DEBUG = false;

	@SuppressWarnings("unused")
	private Canvas scratchCanvas;
	@SuppressWarnings("unused")
	private Bitmap scratchBitmap;
	private AtlasNode root;
	private Map regions;
	private int width;
	private int height;
	private float halfTexelX = 0f;
	private float halfTexelY = 0f;
	private PlaceholderBitmapSource placeholder;
	private TextureRegion fullRegion;
	private int padding;
	private boolean usePadding;

	public TextureAtlas(int width, int height, int padding, boolean debug) {
		super(2);
		this.padding = padding;
		this.usePadding = debug;
		
		// Root covering the whole texture. reset only clears its children.
		root = new AtlasNode(0, 0, width, height, null, null, true);
		regions = new HashMap();
		this.width = width;
		this.height = height;
		placeholder = new PlaceholderBitmapSource();
		halfTexelX = 0.5f / (float) width;
		halfTexelY = 0.5f / (float) height;
	}

	/**
	 * Same guillotine insert as in ScalableAtlas. Interior free nodes try the left subtree, then
	 * the right. A free leaf is returned on an exact fit, rejected if too small, or otherwise cut
	 * along its larger leftover axis (the top strip on a tie), and the left part is refilled.
	 */
	private AtlasNode insertNode(AtlasNode node, TextureRegion region) {
		AtlasNode newNode = null;
		if (node.free && node.left != null && node.right != null) {
			newNode = insertNode(node.left, region);

			if (newNode == null) {
				newNode = insertNode(node.right, region);
			}
		} else if (node.free) {
			if (node.region.width == region.width && node.region.height == region.height) {
				newNode = node;
			} else if (node.region.width < region.width || node.region.height < region.height) {
				return null;
			} else {
				node.left = new AtlasNode();
				node.right = new AtlasNode();
				int w = node.region.width - region.width;
				int h = node.region.height - region.height;

				if (w > h) {
					node.left.region.x = node.region.x;
					node.left.region.y = node.region.y;
					node.left.region.width = region.width;
					node.left.region.height = node.region.height;

					node.right.region.x = node.region.x + region.width;
					node.right.region.y = node.region.y;
					node.right.region.width = node.region.width - region.width;
					node.right.region.height = node.region.height;
				} else {
					node.left.region.x = node.region.x;
					node.left.region.y = node.region.y;
					node.left.region.width = node.region.width;
					node.left.region.height = region.height;

					node.right.region.x = node.region.x;
					node.right.region.y = node.region.y + region.height;
					node.right.region.width = node.region.width;
					node.right.region.height = node.region.height - region.height;
				}

				newNode = insertNode(node.left, region);
			}
		}
		return newNode;
	}

	@Override
	public void load() {
		if (getTexture().getId() == 0) {
			int texId = GLUtils.createTexture(width, height, GLES20.GL_RGBA, false, true);
			getTexture().setId(texId);
			getTexture().setSize(width, height);
			// Every cached source is re-read and uploaded at its stored x and y. Any source added
			// after this load is not uploaded until the id is 0 again.
			for (Object o : regions.entrySet()) {
				Map.Entry e = (Map.Entry) o;
				BitmapSource bs = (BitmapSource) e.getKey();
				TextureRegion region = (TextureRegion) e.getValue();
				Bitmap bitmap = bs.getBitmap();
				Bitmap transformedBitmap = null;
				// Non-ARGB_8888 bitmaps are redrawn into an ARGB_8888 copy to match the RGBA
				// texture.
				if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
					transformedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
					Canvas c = new Canvas(transformedBitmap);
					c.drawBitmap(bitmap, 0f, 0f, null);
				} else {
					transformedBitmap = bitmap;
				}
				GLUtils.uploadBitmap(getTextureId(), transformedBitmap, region.x, region.y);

				if (bs.isRecyclable()) {
					bitmap.recycle();
				}
			}
		}
	}

	public TextureRegion getFullRegion() {
		return fullRegion;
	}

	public TextureRegion getRegion(BitmapSource bitmapSource) {
		TextureRegion region = null;
		// Oversized sources are not packed and get fullRegion instead.
		if (bitmapSource.getWidth() > width || bitmapSource.getHeight() > height) {
			region = fullRegion;
		} else if (regions.containsKey(bitmapSource)) {
			region = (TextureRegion) regions.get(bitmapSource);
		} else {
			// The border is padding plus one more texel when debug is on, on each side. For
			// example, padding 2 without debug gives offset2 4.
			final int offset2 = (padding + (usePadding ? 1 : 0)) << 1;
			TextureRegion tempRegion = new TextureRegion(0, 0, bitmapSource.getWidth() + offset2, bitmapSource.getHeight() + offset2);
			AtlasNode node = insertNode(root, tempRegion);
			if (node == null) {
				// When the atlas is full, nothing is cached, so a later call for the same source
				// tries again.
				return null;
			}
			node.free = false;
			region = new TextureRegion(node.region);
			// The size is read before the put, so ids run 0, 1, 2 in insertion order, and the
			// placeholder gets 0 after reset.
			region.id = regions.size();

			// reduce original texture by padding if necessary
			region.width -= offset2;
			region.height -= offset2;
			region.x += offset2 >> 1;
			region.y += offset2 >> 1;

			// UVs are inset half a texel from each edge. For example, in a 256-high atlas, y 4
			// gives v = 4.5/256.
			region.uvTopLeft.x = region.x / (float) width + halfTexelX;
			region.uvTopLeft.y = region.y / (float) height + halfTexelY;
			region.uvTopRight.x = (region.x + region.width) / (float) width - halfTexelX;
			region.uvTopRight.y = region.y / (float) height + halfTexelY;
			region.uvBottomLeft.x = region.x / (float) width + halfTexelX;
			region.uvBottomLeft.y = (region.y + region.height) / (float) height - halfTexelY;
			region.uvBottomRight.x = (region.x + region.width) / (float) width - halfTexelX;
			region.uvBottomRight.y = (region.y + region.height) / (float) height - halfTexelY;
			// Only the layout is stored here; load supplies the pixels.
			regions.put(bitmapSource, region);
		}
		if (region != null) {
			region.lastUsedFrame = GLEngineBase.getFrameCount();
		}
		return region;
	}

	public void reset() {
		root.left = null;
		root.right = null;
		regions.clear();
		// The cleared tree means the placeholder takes the first cell near the origin.
		fullRegion = getRegion(placeholder);
	}
}
