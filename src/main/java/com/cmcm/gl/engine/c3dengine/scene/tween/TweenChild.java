/*
 * Lets an object hold and expose the RenderScheduler animating it.
 */
package com.cmcm.gl.engine.c3dengine.scene.tween;

import com.cmcm.gl.engine.c3dengine.scene.base.RenderScheduler;

/**
 * Something animated by a RenderScheduler.
 */
public interface TweenChild {
    RenderScheduler getTweenChild();

    void setTweenChild(RenderScheduler scheduler);
}
