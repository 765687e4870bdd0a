/*
 * Per-frame driver for the fire scene's root group. It turns the horizontal offset into a target
 * yaw for spinnerA, writes both spinners' current values into the root group's rotation, then
 * advances both spinners.
 */
package com.ixlara.wallpaper.effect.themes.scenes;

import com.raltaria.commands.AngleCommands;
import com.zendetor.emitter.FrameUpdater;

class FireSpinAnimation extends FrameUpdater {
    final FireThemeView view;

    FireSpinAnimation(FireThemeView view) {
        this.view = view;
    }

    @Override
    public void update() {
        float offset = this.view.getHorizontalOffset();
        // The offset is scaled to degrees before it is passed to nextAngle with the current value.
        // For example, an offset of 0.25 gives 90.
        this.view.spinnerA.setTargetValue(AngleCommands.nextAngle(this.view.spinnerA.getCurrentValue(), offset * 360.0F));
        this.view.rootGroup.getRotation().x = this.view.ringSpinner.getCurrentValue();
        this.view.rootGroup.getRotation().y = this.view.spinnerA.getCurrentValue();
        // Stepping comes after the rotation is written, so the group shows each spinner's value
        // from before this frame's step.
        this.view.spinnerA.step();
        this.view.ringSpinner.step();
    }
}
