/*
 * Each frame pins a sprite's vertical position to the screen's current Y offset plus a fixed gap,
 * so the sprite follows vertical scrolling.
 */
package com.ixlara.wallpaper.effect.themes.scenes;

import com.zendetor.emitter.FrameUpdater;
import com.ixlara.wallpaper.effect.node.Shape2;

class FireFloatingOffsetUpdater extends FrameUpdater {
    final TiltThemeView view;
    final Shape2 sprite;
    private float baseOffset;

    FireFloatingOffsetUpdater(TiltThemeView view, Shape2 sprite) {
        this.view = view;
        this.sprite = sprite;
        // The 310 dp gap is converted to pixels once, here, so a later density change is not
        // reflected.
        this.baseOffset = view.context.getScreenInfo().dpToPx(310.0F);
    }

    @Override
    public void update() {
        this.sprite.getPosition().y = this.view.context.getScreenInfo().getOffsetY() + this.baseOffset;
    }
}
