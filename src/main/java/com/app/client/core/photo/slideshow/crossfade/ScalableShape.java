/*
 * Holds the slideshow's image paths and hands them out in a repeating order, and holds the fixed
 * table of eleven effects. ShapeNode reads the next path through getInstance() each time it starts
 * an animation, so every plane shares one turn counter. setTransforms resets the turn to the first
 * image, and with no images nextImage returns null.
 */
package com.app.client.core.photo.slideshow.crossfade;

import com.app.client.core.photo.slideshow.crossfade.effects.DiagonalInEffect;
import com.app.client.core.photo.slideshow.crossfade.effects.DiagonalLeftDownEffect;
import com.app.client.core.photo.slideshow.crossfade.effects.DiagonalOutEffect;
import com.app.client.core.photo.slideshow.crossfade.effects.DiagonalRightDownEffect;
import com.app.client.core.photo.slideshow.crossfade.effects.DiagonalRightUpEffect;
import com.app.client.core.photo.slideshow.crossfade.effects.Effect;
import com.app.client.core.photo.slideshow.crossfade.effects.GrowEffect;
import com.app.client.core.photo.slideshow.crossfade.effects.HorizontalSlideEffect;
import com.app.client.core.photo.slideshow.crossfade.effects.ShrinkEffect;
import com.app.client.core.photo.slideshow.crossfade.effects.StaticEffect;
import com.app.client.core.photo.slideshow.crossfade.effects.VerticalSlideEffect;
import com.app.client.core.photo.slideshow.crossfade.effects.VerticalSlideUpEffect;

/**
 * The slideshow's images (paths, shown in turn) and the effects to pick from.
 */
public class ScalableShape {
    /**
     * Eleven effects, so getEffect accepts indexes 0 to 10 only.
     */
    public static final Effect[] TRANSFORMS = {new DiagonalInEffect(), new DiagonalOutEffect(),
            new DiagonalLeftDownEffect(), new DiagonalRightDownEffect(), new DiagonalRightUpEffect(),
            new GrowEffect(), new ShrinkEffect(), new HorizontalSlideEffect(), new VerticalSlideEffect(),
            new VerticalSlideUpEffect(), new StaticEffect()};
    private String[] images = new String[0];
    private int next;

    /**
     * ShapeNode reaches the shared instance only through this method.
     */
    public static ScalableShape getInstance() {
        return EffectHolder.DEFAULT_EFFECT;
    }

    public static Effect getEffect(int index) {
        return TRANSFORMS[index];
    }

    /**
     * The caller's array is kept, not copied, so later writes to it change what is shown.
     */
    public void setTransforms(String[] paths) {
        images = paths;
        next = 0;
    }

    public int getCount() {
        return images.length;
    }

    /** The next image path in turn, null without images. */
    public String nextImage() {
        if (images.length == 0) {
            return null;
        }
        // The counter keeps growing and the modulo wraps it: with three paths, calls 0, 1, 2, 3
        // give indexes 0, 1, 2, 0.
        return images[next++ % images.length];
    }
}
