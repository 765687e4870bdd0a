/*
 * Base for the engine's hosts. Each new instance becomes the static current engine and replaces
 * the shared event dispatcher, texture loader and engine proxy, so the static getters only reach
 * the most recently constructed engine. Frame bookkeeping lives in static fields: recordFrame
 * bumps the count and stamps the wall-clock time, and isRenderThread compares the calling thread
 * against the id stored by setRenderThreadId. Subclasses supply the renderer, surface view, frame
 * hook and render requests.
 */
package com.cmcm.gl.engine.c3dengine;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;

import com.cmcm.gl.engine.c3dengine.tracker.TrackerRegistry;
import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;

import javax.microedition.khronos.opengles.GL10;

public abstract class GLEngineBase {
    public static final String TAG = "CEngine";

    private static GLEngineBase instance;

    /**
     * Stays 0 until setRenderThreadId is called; Java thread ids are positive, so isRenderThread
     * returns false until then.
     */
    private static long renderThreadId;
    private static long lastFrameTime;
    private static int frameCount = 0;

    private static EventDispatcher eventDispatcher;
    private static TextureLoader textureManager;
    private static EngineProxy engineProxy;
    private static Context appContext;

    protected final Handler handler;

    public static long getRenderThreadId() {
        return renderThreadId;
    }

    public static long getLastFrameTime() {
        return lastFrameTime;
    }

    public static TextureLoader getTextureManager() {
        return textureManager;
    }

    public static void setFrameCount(int frameCount) {
        GLEngineBase.frameCount = frameCount;
    }

    public static void setRenderThreadId(long renderThreadId) {
        GLEngineBase.renderThreadId = renderThreadId;
    }

    public static boolean isRenderThread() {
        return Thread.currentThread().getId() == getRenderThreadId();
    }

    public static EngineRenderer getCurrentRenderer() {
        return instance != null ? instance.getRenderer() : null;
    }

    /**
     * Does nothing before any engine has been constructed.
     */
    public static void notifyFrameUpdate() {
        if (instance != null) {
            instance.onFrame();
        }
    }

    public static int getFrameCount() {
        return frameCount;
    }

    public static void recordFrame() {
        frameCount++;
        lastFrameTime = System.currentTimeMillis();
    }

    public static EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public static EngineProxy getEngineProxy() {
        return engineProxy;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public GLEngineBase(Context context) {
        instance = this;
        // The application context is kept in the static field rather than the given one, so a
        // short-lived context such as an Activity is not held.
        appContext = context.getApplicationContext();
        TrackerRegistry.register(this);
        // new Handler() binds to the constructing thread's Looper, so the engine must be built on
        // a thread that has one.
        this.handler = new Handler();
        DensityUtil.init(context);
        eventDispatcher = new EventDispatcher(this);
        textureManager = new TextureLoader();
        engineProxy = new EngineProxy();
    }

    public void release() {
        TrackerRegistry.unregister(this);
    }

    public abstract void onFrame();

    public abstract EngineRenderer getRenderer();

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Overrides should call this so DensityUtil keeps the current surface size.
        DensityUtil.setScreenSize(width, height);
    }

    public abstract SurfaceView getSurfaceView();

    public abstract void requestRender();

    public Handler getHandler() {
        return handler;
    }
}
