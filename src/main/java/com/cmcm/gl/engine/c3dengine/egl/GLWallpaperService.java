/*
 * Wallpaper service base that drives one GL render thread held in static fields. setEngine binds
 * the current engine's renderer and size to that thread, and checkRenderState pauses or resumes it
 * to match the engine's visibility. The static request methods do nothing while no thread exists.
 */
package com.cmcm.gl.engine.c3dengine.egl;

import android.service.wallpaper.WallpaperService;

import java.util.ArrayList;

public abstract class GLWallpaperService extends WallpaperService {
    private static final String TAG = "GLWallpaperService";
    protected static ArrayList engines = new ArrayList();
    protected static WallpaperEngine engine = null;
    protected static GLThread glThread;
    private static boolean running = true;

    public static void requestExit() {
        if (glThread != null) {
            glThread.requestExit();
        }
    }

    /** Asks the GL thread for a frame. */
    public static void requestRender() {
        if (glThread != null) {
            glThread.requestRender();
        }
    }

    final void setEngine(WallpaperEngine _engine) {
        engine = _engine;
        if (engine != null) {
            // Requires glThread to be set before a non-null engine is passed, since it is used
            // here without a check.
            glThread.onResume();
            glThread.setRenderer(engine.renderer);
            // The size is forwarded only when both dimensions are non-zero.
            if (!(_engine.width == 0 || _engine.height == 0)) {
                glThread.setSize(_engine.width, _engine.height);
            }
        }
    }

    protected void checkRenderState() {
        // Acts only on a mismatch: a paused thread with a visible engine resumes, a running thread
        // with a hidden engine pauses.
        if (glThread != null && engine != null && glThread.isPaused() == engine.visible) {
            if (engine.visible) {
                onResume();
            } else {
                onPause();
            }
        }
    }

    public void onResume() {
        glThread.requestResume();
    }

    public void onPause() {
        glThread.requestPause();
    }
}
