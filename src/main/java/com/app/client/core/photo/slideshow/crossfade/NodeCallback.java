package com.app.client.core.photo.slideshow.crossfade;

/**
 * Runs once on the next frame the image plane draws.
 */
public interface NodeCallback {
    void onCallback(ShapeNode node);
}
