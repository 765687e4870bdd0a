package com.ixlara.wallpaper.effect.themes.scenes;

import com.ixlara.wallpaper.effect.OffsetListener;

/**
 * The launcher's page offset becomes the scene's horizontal offset, which the spin follows.
 */
class OffsetChangeListener extends OffsetListener {
    final FireThemeView view;

    OffsetChangeListener(FireThemeView view) {
        this.view = view;
    }

    @Override
    public void onOffsetChanged(float xOffset, float yOffset) {
        this.view.setHorizontalOffset(xOffset);
    }
}
