/*
 * Pauses and resumes touch handling on a ShapeNode. Resume sets touchActive first and then records
 * the camera angle and the current X and Y angles as start values. Pause only clears the flag and
 * leaves the stored values as they are.
 */
package com.ixlara.wallpaper.effect.themes.scenes;

import com.zendetor.engine.core.CallbackBase;

class FireRotationStateToggle extends CallbackBase {
    final ShapeNode scene;

    FireRotationStateToggle(ShapeNode scene) {
        this.scene = scene;
    }

    @Override
    public void onPause() {
        this.scene.touchActive = false;
    }

    @Override
    public void onResume() {
        this.scene.touchActive = true;
        this.scene.cameraAngle = this.scene.context.getCamera().getAngle();
        this.scene.startAngleX = this.scene.angleX;
        this.scene.startAngleY = this.scene.angleY;
    }
}
