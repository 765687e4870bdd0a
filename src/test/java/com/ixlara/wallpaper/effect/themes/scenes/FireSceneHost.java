/*
 * Runs FireThemeView through the engine without a real surface. The constructor installs a root
 * SceneNode whose dispatchDraw calls scene.drawFrame, replays the surface-created and
 * surface-changed callbacks with null arguments, and tells the scene its size. After that, each
 * frame() call hands one onDrawFrame to the renderer.
 */
package com.ixlara.wallpaper.effect.themes.scenes;

import android.content.Context;
import android.view.SurfaceView;

import com.cmcm.gl.engine.c3dengine.EngineRenderer;
import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.c3dengine.egl.SceneRenderer;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.zendetor.engine.core.EffectContext;

import theme_engine.script.ScriptEngine;

/**
 * Host example: shows FireThemeView at a given size through the engine's frame loop. The host
 * hands the scene its launcher events through the scene and its EffectContext.
 */
public class FireSceneHost extends GLEngineBase {
    final SceneRenderer renderer;
    final EffectContext context;
    final FireThemeView scene;

    public FireSceneHost(Context app, String themeDir, int width, int height) {
        super(app);
        renderer = new SceneRenderer(this);
        context = new EffectContext(app, new ScriptEngine(), themeDir);
        scene = new FireThemeView(context);
        renderer.setView(new SceneNode() {
            @Override
            public void dispatchDraw() {
                scene.drawFrame(null);
            }
        });
        // Created must come before changed, as on a device; the width and height go to both the
        // renderer and, on the next line, the scene.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, width, height);
        scene.onSizeChanged(width, height);
    }

    public void frame() {
        renderer.onDrawFrame(null);
    }

    @Override
    public void onFrame() {
    }

    @Override
    public EngineRenderer getRenderer() {
        return renderer;
    }

    @Override
    public SurfaceView getSurfaceView() {
        return null;
    }

    @Override
    public void requestRender() {
    }
}
