/*
 * Node of the binary packing tree that TextureAtlas builds: a leaf is a rectangle of the texture,
 * two children split it, and free marks unclaimed space.
 */
package com.cmcm.gl.engine.texture2;

final class AtlasNode {
	public TextureRegion region;
	public boolean free = false;
	public AtlasNode left;
	public AtlasNode right;

	public AtlasNode() {
		region = new TextureRegion();
		free = true;
	}

	public AtlasNode(int x, int y, int width, int height, AtlasNode left, AtlasNode right, boolean isFree) {
		region = new TextureRegion(x, y, width, height);
		this.left = left;
		this.right = right;
		this.free = isFree;
	}
}
