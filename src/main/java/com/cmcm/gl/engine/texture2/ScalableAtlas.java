/*
 * Packs bitmaps into one fixed-size GL texture using a guillotine binary tree, and writes each
 * bitmap's pixels into the texture as soon as its cell is reserved. getRegion checks the cache
 * map, reserves a padded cell through insertNode, computes UVs inset by half a texel, and then
 * uploads. load creates the texture once and then calls reset, which drops the tree and the cache
 * and inserts the placeholder first so that its region becomes fullRegion. Until load has run,
 * fullRegion stays null and no texture id exists for uploads.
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

public class ScalableAtlas extends RenewableTexture {
	private static final boolean DEBUG = false;

	@SuppressWarnings("unused")
	private Canvas scratchCanvas;
	@SuppressWarnings("unused")
	private Bitmap scratchBitmap;
	/**
	 * Covers the whole texture. reset only drops its children, so the root itself is kept.
	 */
	private ScalableAtlasNode root;
	/**
	 * Maps each BitmapSource to its region, so lookups depend on the source's equals and hashCode.
	 */
	private Map regions;
	private int width;
	private int height;
	/**
	 * Half a texel in UV units, for example 0.5/512 for a 512-wide atlas. It pulls sampling inside
	 * the cell edges.
	 */
	private float halfTexelX = 0f;
	private float halfTexelY = 0f;
	private PlaceholderTexture placeholder;
	private TextureRegion fullRegion;
	private int padding;
	private boolean usePadding;

	public ScalableAtlas(int width, int height, int padding, boolean debug) {
		super(2);
		this.padding = padding;
		// The debug flag adds one more texel of border on every side of each cell, on top of
		// padding.
		this.usePadding = debug;
		
		root = new ScalableAtlasNode(0, 0, width, height, null, null, true);
		regions = new HashMap();
		this.width = width;
		this.height = height;
		placeholder = new PlaceholderTexture();
		halfTexelX = 0.5f / (float) width;
		halfTexelY = 0.5f / (float) height;
	}

	/**
	 * A free node with both children is interior, so the left subtree is tried first, then the
	 * right. A free leaf is returned on an exact size match and rejected if it is too small.
	 * Otherwise it is split, and the left part is refilled. Occupied leaves return null. Example:
	 * a 64x64 leaf asked for 16x32 gives w=48 and h=32. It is cut into a 16x64 left column, which
	 * is then cut into 16x32 halves, and the top half is returned.
	 */
	private ScalableAtlasNode insertNode(ScalableAtlasNode node, TextureRegion region) {
		ScalableAtlasNode newNode = null;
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
				node.left = new ScalableAtlasNode();
				node.right = new ScalableAtlasNode();
				int w = node.region.width - region.width;
				int h = node.region.height - region.height;

				// The cut runs along the axis with more leftover space, which keeps the right
				// remainder as large as possible. On a tie (w == h), the node is cut into a top
				// strip and a bottom remainder.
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

				// The left child matches the request in one dimension, so this call either matches
				// exactly or needs one more split.
				newNode = insertNode(node.left, region);
			}
		}
		return newNode;
	}

	public TextureRegion getFullRegion() {
		return fullRegion;
	}

	public TextureRegion getRegion(BitmapSource bitmapSource) {
		TextureRegion region = null;
		// Sources larger than the atlas are never packed. They share fullRegion, which is null
		// before reset.
		if (bitmapSource.getWidth() > width || bitmapSource.getHeight() > height) {
			region = fullRegion;
		} else if (regions.containsKey(bitmapSource)) {
			region = (TextureRegion) regions.get(bitmapSource);
		} else {
			// offset2 is the total border on both sides. Example: padding 1 with debug on gives
			// (1+1)<<1 = 4, so a 30x20 source asks for a 34x24 cell.
			final int offset2 = (padding + (usePadding ? 1 : 0)) << 1;
			TextureRegion tempRegion = new TextureRegion(0, 0, bitmapSource.getWidth() + offset2, bitmapSource.getHeight() + offset2);
			ScalableAtlasNode node = insertNode(root, tempRegion);
			if (node == null) {
				// A full atlas is not cached, so the next call for the same source tries to insert
				// it again.
				return null;
			}
			node.free = false;
			region = new TextureRegion(node.region);

			// reduce original texture by padding if necessary
			region.width -= offset2;
			region.height -= offset2;
			region.x += offset2 >> 1;
			region.y += offset2 >> 1;

			// Example: in a 512-wide atlas, region.x 2 gives u = 2/512 + 0.5/512 ≈ 0.00488.
			region.uvTopLeft.x = region.x / (float) width + halfTexelX;
			region.uvTopLeft.y = region.y / (float) height + halfTexelY;
			region.uvTopRight.x = (region.x + region.width) / (float) width - halfTexelX;
			region.uvTopRight.y = region.y / (float) height + halfTexelY;
			region.uvBottomLeft.x = region.x / (float) width + halfTexelX;
			region.uvBottomLeft.y = (region.y + region.height) / (float) height - halfTexelY;
			region.uvBottomRight.x = (region.x + region.width) / (float) width - halfTexelX;
			region.uvBottomRight.y = (region.y + region.height) / (float) height - halfTexelY;
			// The region is cached before the upload, so a failed upload still leaves the entry in
			// place.
			regions.put(bitmapSource, region);
			Bitmap bitmap = bitmapSource.getBitmap();
			Bitmap transformedBitmap = null;
			// Non-ARGB_8888 bitmaps are redrawn into an ARGB_8888 copy to match the RGBA texture
			// format.
			if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
				transformedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(transformedBitmap);
				c.drawBitmap(bitmap, 0f, 0f, null);
			} else {
				transformedBitmap = bitmap;
			}
			GLUtils.uploadBitmap(getTextureId(), transformedBitmap, region.x, region.y);

			// Only the source's own bitmap is recycled, and only after its pixels are in the
			// texture.
			if (bitmapSource.isRecyclable()) {
				bitmap.recycle();
			}

		}
		if (region != null) {
			// Every successful lookup stamps the current frame, including cache hits and
			// fullRegion.
			region.lastUsedFrame = GLEngineBase.getFrameCount();
		}
		return region;
	}

	public void load() {
		if (getTexture().getId() == 0) {
			int texId = GLUtils.createTexture(width, height, GLES20.GL_RGBA, false, true);
			getTexture().setId(texId);
			getTexture().setSize(width, height);
			// reset runs only after the id is set, because inserting the placeholder uploads into
			// this texture.
			reset();
		}
	}

	private void clearAtlas() {
		root.left = null;
		root.right = null;
		regions.clear();
		// The tree and cache are empty at this point, so the placeholder lands at the origin cell
		// inset by its padding.
		fullRegion = getRegion(placeholder);
	}

	public void reset() {
		clearAtlas();
	}
}
