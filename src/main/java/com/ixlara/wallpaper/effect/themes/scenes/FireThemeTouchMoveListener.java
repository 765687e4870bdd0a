/*
 * On each offset change, converts the screen point to world coordinates and starts the fire
 * scene's light beam there, using the first two components as X and Y.
 */
package com.ixlara.wallpaper.effect.themes.scenes;

import com.cmcm.gl.engine.c3dengine.utils.BitmapDecoder;
import com.ixlara.wallpaper.effect.TouchMoveListener;

class FireThemeTouchMoveListener extends TouchMoveListener {
    final FireThemeView view;

    FireThemeTouchMoveListener(FireThemeView view) {
        this.view = view;
    }

    @Override
    public void onOffsetChanged(float x, float y) {
        float[] point = BitmapDecoder.screenToWorld(x, y);
        this.view.lightBeam.start(point[0], point[1]);
    }
}
