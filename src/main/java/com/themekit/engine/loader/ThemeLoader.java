package com.themekit.engine.loader;

import android.content.Context;

import com.cmcm.gl.engine.c3dengine.objects.TexturePreparer;
import com.cmcm.gl.engine.matrix.MatrixState;
import com.cmcm.gl.engine.scene.Scene;
import com.galvoro.u2c8u2c8.u2c8u2c8.themeutil.TouchTracker;
import com.telbenex.launcher.cmbase.utils.TaskRunner;
import com.welrovan.theme.core.ThemeCallback;
import com.zendetor.effect.core.touch.TouchEventConfig;
import com.zendetor.emitter.runtime.scene.EffectScene;
import com.zendetor.engine.core.EffectContext;

import java.io.File;

import theme_engine.model.ModelNode;
import theme_engine.script.ScriptCompiler;
import theme_engine.script.ScriptEngine;

/**
 * Loads the app's 3D theme into a directory and draws its scene: load unpacks the theme shipped
 * in the assets when the directory is empty, parses its model and builds the scene; each
 * prepare(width, height) then hands the touches of the detail screen to the scene and draws one
 * frame of it with a camera for that size.
 */
public class ThemeLoader implements ThemeCallback {
    private final ScriptEngine mScriptEngine = new ScriptEngine();
    private final Scene mCamera = new Scene();
    private EffectContext mContext;
    private volatile EffectScene mScene;
    private TexturePreparer mPreparer;
    private int mWidth;
    private int mHeight;
    private boolean mPressed;
    private int mLastX;
    private int mLastY;
    private int mPresses;

    public boolean isReady() {
        return mScene != null;
    }

    /** How the theme is shown; the detail screen's preview sets 1. */
    public void setMode(int mode) {
    }

    public void setPreparer(TexturePreparer preparer) {
        mPreparer = preparer;
    }

    /**
     * Unpacks the theme shipped in the assets when the directory is empty, then parses it and
     * builds the scene; with async set this runs on the task runner.
     */
    public void load(final Context context, final File dir, boolean async) {
        if (async) {
            TaskRunner.execute(6, new Runnable() {
                @Override
                public void run() {
                    load(context, dir, false);
                }
            });
            return;
        }
        String[] files = dir.list();
        if (files != null && files.length == 0) {
            dir.delete();
        }
        mContext = new EffectContext(context, mScriptEngine, dir.getAbsolutePath());
        // Only presses after this reach the scene.
        mPresses = TouchTracker.presses;
        com.galvoro.u2c8u2c8.u2c8u2c8.themeutil.ThemeLoader.loadThemeFromAssets(context, dir, this);
    }

    @Override
    public ScriptEngine getScriptEngine() {
        return mScriptEngine;
    }

    /**
     * Builds the scene of the model. When the script compiler failed, its scene also shows the
     * errors (once per process).
     */
    @Override
    public void onLoaded(ModelNode root) {
        if (root == null) {
            return;
        }
        EffectScene scene = null;
        if (ScriptCompiler.getInstance().isFailed()) {
            scene = ScriptCompiler.getInstance().build(root, mContext);
        }
        // The compiler builds its scene once; later loads get the plain scene.
        if (scene == null) {
            scene = new EffectScene(mContext);
            scene.attachModel(root);
        }
        mScene = scene;
    }

    public void prepare(int width, int height) {
        EffectScene scene = mScene;
        if (scene == null) {
            return;
        }
        if (width != mWidth || height != mHeight) {
            mWidth = width;
            mHeight = height;
            scene.onSizeChanged(width, height);
        }
        // The frame is drawn inside the caller's: its camera and matrix stack come back after.
        float[] stack = MatrixState.matrixStack.clone();
        int offset = MatrixState.stackOffset;
        float[] view = MatrixState.viewMatrix.clone();
        float[] projection = MatrixState.projectionMatrix.clone();
        mCamera.setSize(width, height);
        dispatchTouch();
        scene.drawFrame(mPreparer);
        MatrixState.setCamera(view, projection);
        System.arraycopy(stack, 0, MatrixState.matrixStack, 0, stack.length);
        MatrixState.stackOffset = offset;
    }

    /**
     * Turns the detail screen's last touch state into down, move (when a script wants moves) and
     * up events; a tap that began and ended between two frames still gives a down and an up.
     */
    private void dispatchTouch() {
        EffectContext.TouchManager touch = mContext.getTouchManager();
        int x = TouchTracker.x;
        int y = TouchTracker.y;
        if (TouchTracker.presses != mPresses && !mPressed) {
            mPresses = TouchTracker.presses;
            touch.dispatch(EffectContext.TOUCH_DOWN, TouchTracker.downX, TouchTracker.downY);
            mPressed = true;
        } else if (mPressed && TouchTracker.pressed && TouchEventConfig.moveEnabled
                && (x != mLastX || y != mLastY)) {
            touch.dispatch(EffectContext.TOUCH_MOVE, x, y);
        }
        if (mPressed && !TouchTracker.pressed) {
            touch.dispatch(EffectContext.TOUCH_UP, x, y);
            mPressed = false;
        }
        mLastX = x;
        mLastY = y;
    }

    public void dispose() {
        if (mContext != null) {
            mContext.release();
        }
        mScriptEngine.reset();
        mScene = null;
    }
}
