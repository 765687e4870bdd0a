package com.app.client.core.photo.slideshow.crossfade;

/**
 * After a cross-fade the plane faded in becomes the first and starts its effect.
 */
class CrossfadeEndCallback implements NodeCallback {
    final CrossfadeView view;

    CrossfadeEndCallback(CrossfadeView view) {
        this.view = view;
    }

    @Override
    public void onCallback(ShapeNode node) {
        view.childCycle.next();
        view.startFirst();
    }
}
