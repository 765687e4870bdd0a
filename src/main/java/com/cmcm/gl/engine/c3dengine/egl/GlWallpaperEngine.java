/*
 * Wallpaper engine that passes touch events to an optional handler. When the service's shared
 * glThread is still null and the device reports OpenGL ES 2.0 support, it sets up ES 2.0 rendering
 * with the stored renderer.
 */
package com.cmcm.gl.engine.c3dengine.egl;

import android.app.ActivityManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.cmcm.gl.engine.c3dengine.GLRenderer;

public class GlWallpaperEngine extends WallpaperEngine {
    final GLWallpaperService service;
    private TouchHandler touchHandler;

    public GlWallpaperEngine(GLWallpaperService service) {
        super(service);
        this.service = service;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        setTouchEventsEnabled(true);
        if (GLWallpaperService.glThread == null) {
            // The renderer field is read at this point, so setGlRenderer must run before onCreate
            // for its renderer to be used.
            configureGlEs2();
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        if (touchHandler != null) {
            touchHandler.onTouchEvent(event);
        }
    }

    private void configureGlEs2() {
        // 0x20000 is OpenGL ES 2.0
        if (((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE))
                .getDeviceConfigurationInfo().reqGlEsVersion >= 131072) {
            // On devices below ES 2.0 none of these calls happen, so no renderer is installed.
            setEGLContextClientVersion(2);
            setRenderer(renderer);
            setRenderMode(0);
        }
    }

    public void setGlRenderer(GLRenderer r) {
        renderer = r;
    }

    public void setTouchHandler(TouchHandler h) {
        touchHandler = h;
    }
}
