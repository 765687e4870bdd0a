/*
 * Contract for slideshow motion effects. applyStart sets a shape's starting position and scale,
 * applyProgress then updates it for the elapsed progress, and setInterpolator chooses the easing.
 */
package com.app.client.core.photo.slideshow.crossfade.effects;

import android.view.animation.Interpolator;

import com.cmcm.gl.engine.c3dengine.objects.Shape2;

/**
 * 定义了效果的所依赖方法
 */
public interface Effect {

    public static final float SCALE_NORMAL = 1.0f;

    /**
     * The 1.3x zoom that the panning effects apply before moving the shape.
     */
    public static final float SCALE_LARGE = 1.3f;

    public void setInterpolator(Interpolator interpolator2);

    public void applyStart(Shape2 shape);

    public void applyProgress(Shape2 shape, float elapsedPercent);

    int INDEX_ZERO = 0;
    int INDEX_ONE = 1;
    int INDEX_TWO = 2;
    int INDEX_THREE = 3;
    int INDEX_FOUR = 4;

}
