/*
 * Lets several wallpaper engines share one GL thread held in static fields of GLWallpaperService.
 * Only the engine recorded there as current passes its size and renderer on to the thread. The
 * others just store them until they become visible. Becoming visible switches the thread to this
 * engine's surface before it is made current.
 */
package com.cmcm.gl.engine.c3dengine.egl;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.cmcm.gl.engine.c3dengine.GLRenderer;

/**
 * A wallpaper engine drawn by the service's one GL thread: the first surface starts the thread,
 * the visible engine is the one drawn, and the last engine destroyed ends the thread.
 */
public class WallpaperEngine extends WallpaperService.Engine {
    final GLWallpaperService owner;
    GLRenderer renderer;
    int width;
    int height;
    boolean visible;
    /**
     * The client version and render mode are read only when this engine's surface creates the
     * thread, so they must be set before that.
     */
    private int clientVersion;
    /**
     * Mode 1 draws every frame, and mode 0 draws only when asked.
     */
    private int renderMode = 1;
    private SurfaceHolder holder;

    public WallpaperEngine(GLWallpaperService service) {
        service.super();
        owner = service;
    }

    public void setEGLContextClientVersion(int version) {
        clientVersion = version;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderer(GLRenderer renderer) {
        this.renderer = renderer;
        if (GLWallpaperService.engine == this) {
            GLWallpaperService.glThread.setRenderer(renderer);
        }
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        GLWallpaperService.engines.add(this);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
        holder = surfaceHolder;
        if (GLWallpaperService.glThread == null) {
            GLWallpaperService.glThread = new GLThread(clientVersion, renderMode);
            GLWallpaperService.glThread.start();
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
        super.onSurfaceChanged(surfaceHolder, format, w, h);
        width = w;
        height = h;
        if (GLWallpaperService.engine == this) {
            GLWallpaperService.glThread.setSize(w, h);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        visible = isVisible;
        if (isVisible && GLWallpaperService.engine != this) {
            // This blocks until the render thread has dropped the previous engine's surface.
            GLWallpaperService.glThread.setSurface(holder);
            owner.setEngine(this);
        }
        owner.checkRenderState();
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The thread lets go of the surface before super runs, while the surface is still valid.
        if (GLWallpaperService.engine == this) {
            GLWallpaperService.glThread.setSurface(null);
            owner.setEngine(null);
        }
        holder = null;
        super.onSurfaceDestroyed(surfaceHolder);
    }

    @Override
    public void onDestroy() {
        GLWallpaperService.engines.remove(this);
        if (GLWallpaperService.engines.isEmpty()) {
            GLWallpaperService.requestExit();
            // Clearing the field lets the next onSurfaceCreated start a new thread.
            GLWallpaperService.glThread = null;
        }
        super.onDestroy();
    }
}
