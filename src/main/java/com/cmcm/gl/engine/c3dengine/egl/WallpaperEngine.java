package com.cmcm.gl.engine.c3dengine.egl;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.cmcm.gl.engine.c3dengine.GLRenderer;

/**
 * A wallpaper engine drawing through the service's shared GLThread: setRenderer starts the thread,
 * the surface callbacks hand it the surface and its size, visibility pauses and resumes it.
 */
public class WallpaperEngine extends WallpaperService.Engine {
    final GLWallpaperService owner;
    GLRenderer renderer;
    int width;
    int height;
    boolean visible;
    private int clientVersion;
    private int renderMode = 1;

    public WallpaperEngine(GLWallpaperService service) {
        service.super();
        owner = service;
    }

    public void setEGLContextClientVersion(int version) {
        clientVersion = version;
    }

    /** Starts the GL thread on first use. */
    public void setRenderer(GLRenderer renderer) {
        this.renderer = renderer;
        if (GLWallpaperService.glThread == null) {
            GLWallpaperService.glThread = new GLThread(renderer, clientVersion);
            GLWallpaperService.glThread.setRenderMode(renderMode);
            GLWallpaperService.glThread.start();
        } else {
            GLWallpaperService.glThread.setRenderer(renderer);
        }
    }

    /** 0 draws on request, 1 continuously. */
    public void setRenderMode(int mode) {
        renderMode = mode;
        if (GLWallpaperService.glThread != null) {
            GLWallpaperService.glThread.setRenderMode(mode);
        }
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        if (GLWallpaperService.glThread != null) {
            GLWallpaperService.glThread.setSurface(holder);
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        this.width = width;
        this.height = height;
        if (GLWallpaperService.glThread != null) {
            owner.setEngine(this);
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        if (GLWallpaperService.glThread != null) {
            GLWallpaperService.glThread.setSurface(null);
        }
        super.onSurfaceDestroyed(holder);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        this.visible = visible;
        owner.checkRenderState();
    }
}
