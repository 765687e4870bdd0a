/*
 * Hosts the scene inside a live-wallpaper engine. A shared instance owns a SceneRenderer drawing a
 * GestureView root, and each wallpaper engine passed in is given this host as its touch handler
 * and that renderer. Touch events go first to the root node, then to an optional extra listener.
 * Render requests go to GLWallpaperService, and there is no SurfaceView.
 */
package com.cmcm.gl.engine.c3dengine;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.objects.GestureView;
import com.cmcm.gl.engine.c3dengine.egl.GLWallpaperService;
import com.cmcm.gl.engine.c3dengine.egl.GlWallpaperEngine;
import com.cmcm.gl.engine.c3dengine.egl.SceneRenderer;
import com.cmcm.gl.engine.c3dengine.egl.TouchHandler;

public class GLEngineHost extends GLEngineBase implements TouchHandler {
    private final SceneRenderer glRenderer;
    private final GestureView rootNode;
    /**
     * Hides GLEngineBase's private field of the same name and only tracks the host made through
     * getInstance.
     */
    private static GLEngineHost instance;

    private TouchHandler touchListener;

    public GLEngineHost(Context context, GlWallpaperEngine wrapper) {
        super(context);
        glRenderer = new SceneRenderer(this);
        rootNode = new GestureView(this);
        glRenderer.setView(rootNode);
        setGLWrapper(wrapper);
    }

    public static GLEngineHost getInstance(Context context, GlWallpaperEngine wrapper) {
        // The first call builds the host; later calls keep it and only rebind the new wallpaper
        // engine, so their context argument is ignored.
        if (instance == null) {
            instance = new GLEngineHost(context, wrapper);
        } else {
            instance.setGLWrapper(wrapper);
        }
        return instance;
    }

    @Override
    public void onFrame() {

    }

    @Override
    public EngineRenderer getRenderer() {
        return glRenderer;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        rootNode.handleTouchEvent(event);
        if (touchListener != null) {
            touchListener.onTouchEvent(event);
        }
    }

    public void setGLWrapper(GlWallpaperEngine wrapper) {
        wrapper.setTouchHandler(this);
        wrapper.setRenderer(glRenderer);
    }

    public void setTouchListener(TouchHandler touchListener) {
        this.touchListener = touchListener;
    }

    public void setScene(SceneNode scene) {
        // Removes every child from the root before adding scene, so the root holds only the new
        // scene.
        while (rootNode.children().size() > 0) {
            rootNode.removeChildAt(0);
        }
        rootNode.addChild(scene);
    }

    @Override
    public SurfaceView getSurfaceView() {
        return null;
    }

    @Override
    public void requestRender() {
        GLWallpaperService.requestRender();
    }
}
