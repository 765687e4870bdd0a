/*
 * Sizes an image element from its arguments, substituting the screen size for -1, and installs a
 * ResizeOnStart as its scene node.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.zendetor.engine.core.EffectContext;

/**
 * An image: a textured plane of the given size. A size of -1 by -1 follows the scene size.
 */
public class ImageBuilder extends TexturedElement {
    public static final float DEFAULT_WIDTH = DensityUtil.DEFAULT_WIDTH;
    public static final float DEFAULT_HEIGHT = DensityUtil.DEFAULT_HEIGHT;
    protected SceneNode touchHandler;
    protected float viewWidth;
    protected float viewHeight;
    int productState;
    int productLastFrame;

    public ImageBuilder(EffectContext ctx, float width, float height) {
        super(ctx);
        // Each side is checked on its own, so 300 by -1 gives 300 by the screen height.
        viewWidth = width == -1 ? DensityUtil.screenWidth : width;
        viewHeight = height == -1 ? DensityUtil.screenHeight : height;
        // Receives the resolved and the requested sizes, so the -1 marks still reach it.
        touchHandler = new ResizeOnStart(this, viewWidth, viewHeight, width, height);
        setNode(touchHandler);
    }
}
