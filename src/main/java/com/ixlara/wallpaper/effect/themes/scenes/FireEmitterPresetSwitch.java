/*
 * Switches the fire scene's particle emitter between two presets. Activation raises the emit count
 * to 100 with speeds from 7 to 20. Deactivation restores a count of 20 with speeds from 5 to 7,
 * the same values FireThemeView sets at startup.
 */
package com.ixlara.wallpaper.effect.themes.scenes;

import com.ixlara.wallpaper.effect.ToggleListener;

class FireEmitterPresetSwitch extends ToggleListener {
    final FireThemeView scene;

    FireEmitterPresetSwitch(FireThemeView scene) {
        this.scene = scene;
    }

    @Override
    public void onDeactivate() {
        this.scene.particles.setEmitCount(20);
        this.scene.particles.setSpeedMax(7.0F);
        this.scene.particles.setSpeedMin(5.0F);
    }

    @Override
    public void onActivate() {
        this.scene.particles.setEmitCount(100);
        this.scene.particles.setSpeedMax(20.0F);
        this.scene.particles.setSpeedMin(7.0F);
    }
}
