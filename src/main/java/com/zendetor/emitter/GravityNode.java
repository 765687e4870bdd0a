/*
 * Wraps a physics scene loaded from a theme file as a textured scene element. The constructor
 * builds the body, whose bitmaps come from the theme through TextureLoader, makes it the node, and
 * registers an OrientationListener with the engine's sensor dispatcher. Each render sets the
 * body's view size from the stored pair.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.physics.bodies.PhysicsScene;
import com.zendetor.engine.core.EffectContext;
import com.galvoro.u2c8u2c8.u2c8u2c8.themeutil.SceneState;

import theme_engine.script.CommandParser.ParameterObject;

public class GravityNode extends TexturedElement {
    PhysicsScene body;
    private static final String GRAVITY_KEY = "setGravity";
    private int gravityX;
    private int gravityY;
    float[] position = new float[3];

    public GravityNode(EffectContext ctx, String content) {
        super(ctx);
        body = createBody(ctx, content);
        setNode(body);
        registerUpdater();
    }

    private void registerUpdater() {
        OrientationListener updater = new OrientationListener(this);
        engine.getSensorDispatcher().register(updater, 9);
    }

    private PhysicsScene createBody(EffectContext context, String asset) {
        PhysicsScene node = new TextureLoader(this);
        try {
            node.loadScene(context.getTheme().readFile(asset));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return node;
    }

    @Override
    public void render() {
        super.render();
        // -1 means the scene's own size is used
        int width = gravityX == -1 ? SceneState.sceneWidth : gravityX;
        int height = gravityY == -1 ? SceneState.sceneHeight : gravityY;
        body.setViewSize(width, height);
    }

    /**
     * Stores the values render uses as view size; -1 for either falls back to the scene size.
     */
    public void setGravity(int x, int y) {
        gravityX = x;
        gravityY = y;
    }

    @Override
    public ParameterObject handle(String func, ParameterObject ... params) {
        ParameterObject result = null;
        if (GRAVITY_KEY.equals(func)) {
            // The script command goes straight to the physics body and leaves gravityX and
            // gravityY unchanged; null is returned.
            body.setGravity(params[0].mFValue, params[1].mFValue);
        } else {
            result = super.handle(func, params);
        }
        return result;
    }
}
