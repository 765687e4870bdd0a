package com.app.client.core.photo.slideshow.crossfade;

/**
 * Told when an image plane's effect has run its time.
 */
public interface AnimationListener {
    void onAnimationEnd(ShapeNode node);
}
