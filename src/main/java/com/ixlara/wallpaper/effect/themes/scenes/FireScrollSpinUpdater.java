/*
 * Each frame copies the node's rotation onto its model, adding the tilt angle to X. While a drag
 * is in progress, it also recomputes the rotations from the distance between the touch-down point
 * and the current touch.
 */
package com.ixlara.wallpaper.effect.themes.scenes;

import com.zendetor.emitter.FrameUpdater;

class FireScrollSpinUpdater extends FrameUpdater {
    final ShapeNode view;

    FireScrollSpinUpdater(ShapeNode view) {
        this.view = view;
    }

    @Override
    public void update() {
        // The model is written before the drag update below, so it shows the rotation computed on
        // the previous frame and lags drag input by one frame.
        this.view.model.getRotation().x = this.view.rotationX + this.view.tilt.getAngle();
        this.view.model.getRotation().y = this.view.rotationY;
        if(this.view.dragging) {
            // Drag distance as a fraction of the screen size maps to a full turn
            float deltaX = this.view.context.getScreenInfo().getTouchX() - this.view.context.getScreenInfo().getDownX();
            float deltaY = this.view.context.getScreenInfo().getTouchY() - this.view.context.getScreenInfo().getDownY();
            float ratioX = deltaX / this.view.context.getScreenInfo().getWidth();
            float ratioY = deltaY / this.view.context.getScreenInfo().getHeight();
            // Vertical drag drives X rotation and horizontal drag drives Y rotation. For example,
            // dragging down half the screen height gives ratioY 0.5, so rotationX becomes
            // baseRotationX plus 180.
            this.view.rotationX = this.view.baseRotationX + ratioY * 360.0F;
            this.view.rotationY = this.view.baseRotationY + ratioX * 360.0F;
        }

    }
}
