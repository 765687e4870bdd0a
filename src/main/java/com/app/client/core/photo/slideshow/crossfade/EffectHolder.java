/*
 * Holds one shared ScalableShape, created when the class loads. The private constructor stops
 * instances from being made elsewhere.
 */
package com.app.client.core.photo.slideshow.crossfade;

class EffectHolder {
    private EffectHolder() {

    }

    static final ScalableShape DEFAULT_EFFECT = new ScalableShape();
}
