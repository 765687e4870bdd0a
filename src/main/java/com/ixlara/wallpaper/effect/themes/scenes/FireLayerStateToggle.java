/*
 * Marks a ShapeNode's layer active or inactive when a toggle fires. Before raising the flag,
 * activation records the camera angle and the node's current X and Y angles as the new start
 * values.
 */
package com.ixlara.wallpaper.effect.themes.scenes;

import com.ixlara.wallpaper.effect.ToggleListener;

class FireLayerStateToggle extends ToggleListener {
    final ShapeNode scene;

    FireLayerStateToggle(ShapeNode scene) {
        this.scene = scene;
    }

    @Override
    public void onDeactivate() {
        this.scene.layerActive = false;
    }

    @Override
    public void onActivate() {
        this.scene.cameraAngle = this.scene.context.getCamera().getAngle();
        this.scene.startAngleX = this.scene.angleX;
        this.scene.startAngleY = this.scene.angleY;
        this.scene.layerActive = true;
    }
}
