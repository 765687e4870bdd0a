/*
 * Node of the binary packing tree that ScalableAtlas builds: a leaf is a rectangle of its texture,
 * two children split it, and free marks unclaimed space.
 */
package com.cmcm.gl.engine.texture2;

final class ScalableAtlasNode {
	public TextureRegion region;
	public boolean free = false;
	public ScalableAtlasNode left;
	public ScalableAtlasNode right;

	public ScalableAtlasNode() {
		region = new TextureRegion();
		free = true;
	}

	public ScalableAtlasNode(int x, int y, int width, int height, ScalableAtlasNode left,
                             ScalableAtlasNode right, boolean isFree) {
		region = new TextureRegion(x, y, width, height);
		this.left = left;
		this.right = right;
		this.free = isFree;
	}
}
