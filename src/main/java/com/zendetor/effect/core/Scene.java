package com.zendetor.effect.core;

import com.cmcm.gl.engine.c3dengine.objects.TexturePreparer;
import com.galvoro.u2c8u2c8.u2c8u2c8.themeutil.SceneState;
import com.zendetor.emitter.BasicLayer;
import com.zendetor.emitter.SceneGroup;
import com.zendetor.emitter.SceneObject;
import com.zendetor.emitter.TextureCache;
import com.zendetor.engine.core.EffectContext;

/**
 * The scene objects of one theme under a root group, drawn frame by frame.
 */
public class Scene {
    protected final EffectContext context;
    protected final SceneGroup root;
    private int width;
    private int height;

    public Scene(EffectContext context) {
        this.context = context;
        root = new BasicLayer(context);
        root.setScene(this);
    }

    public EffectContext getContext() {
        return context;
    }

    public SceneGroup getRoot() {
        return root;
    }

    public void addObject(SceneObject object) {
        object.setScene(this);
        root.addChild(object);
    }

    /** The scene size is what widgets sized -1 follow. */
    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
        SceneState.sceneWidth = width;
        SceneState.sceneHeight = height;
    }

    public boolean isLoaded() {
        return root.getChildCount() > 0;
    }

    /**
     * One frame: tasks handed over by timers run, textures are fetched, then the tree animates
     * and draws; textures not used for a while are freed.
     */
    public void drawFrame(TexturePreparer preparer) {
        context.getDispatcher().runPending();
        TextureCache.beginFrame();
        root.prepare(preparer);
        root.dispatchDraw();
        TextureCache.gc();
    }

    public SceneObject hitTest(float x, float y) {
        return root.hitTest(x, y);
    }
}
