package com.cmcm.gl.engine.c3dengine.egl;

import android.view.MotionEvent;

/**
 * Receives the touch events of a wallpaper engine.
 */
public interface TouchHandler {
    void onTouchEvent(MotionEvent event);
}
