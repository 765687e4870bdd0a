/*
 * Each frame adds 0.2 to the sprite's Z rotation in place, so the spin rate depends on the frame
 * rate and the angle grows without wrapping.
 */
package com.ixlara.wallpaper.effect.themes.scenes;

import com.cmcm.gl.engine.vector.Vector3;
import com.zendetor.emitter.FrameUpdater;
import com.zendetor.emitter.ImageBuilder;

class FireZoomStepTask extends FrameUpdater {
    final TiltThemeView view;
    final ImageBuilder sprite;

    FireZoomStepTask(TiltThemeView view, ImageBuilder sprite) {
        this.view = view;
        this.sprite = sprite;
    }

    @Override
    public void update() {
        Vector3 rotation = this.sprite.getRotation();
        // The sum is computed as a double and cast back to float, so precision drops as the angle
        // grows large.
        rotation.z = (float) (rotation.z + 0.2);
    }
}
