/*
 * Draws the scene each frame and keeps the frame rate and surface size in static fields for other
 * code. The constructor sets up the engine's shared modules before it creates the Scene.
 * onSurfaceCreated sets fixed depth, blend and face state, and onSurfaceChanged resizes what
 * depends on the surface. onDrawFrame runs releases, events, texture bookkeeping, listener flushes
 * and the view draw in a fixed order between beginFrame and endFrame. setView must be called
 * before the first frame.
 */
package com.cmcm.gl.engine.c3dengine.egl;

import android.opengl.GLES20;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.c3dengine.GLRenderer;
import com.cmcm.gl.engine.c3dengine.EngineRenderer;
import com.cmcm.gl.engine.c3dengine.GLUtils;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.cache.FrameBufferManager;
import com.cmcm.gl.engine.log.GlLog;
import com.cmcm.gl.engine.texture.RenewableTexture;
import com.cmcm.gl.engine.util.GlModules;
import com.cmcm.gl.engine.release.ReleaseDispatcher;
import com.cmcm.gl.engine.scene.Scene;
import com.cmcm.gl.engine.listener.ListenerRegistry;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SceneRenderer implements GLRenderer, EngineRenderer {
    private static final int FPS_INTERVAL_MS = 1000;
    public static final String TAG = "O3DRenderer";
    /**
     * Static, so every renderer shares the values computed last.
     */
    public static float fps = 0;
    public static long renderThreadId;
    public static int roundedFps = 0;
    public static int viewHeight;
    public static int viewWidth;
    private GLEngineBase renderContext;
    private long frameCount = 0;
    private long lastFpsTime;
    private SceneNode view;
    private Scene scene;

    public SceneRenderer(GLEngineBase renderContext) {
        this.renderContext = renderContext;
        initModules();
        scene = new Scene();
        // Reset here; the real thread id is stored once a surface callback runs.
        renderThreadId = 0;
    }


    private void initModules() {
        ReleaseDispatcher.initListeners();
        GlModules.init();
        ListenerRegistry.init();
        FrameBufferManager.init();
        RenewableTexture.initialize();
    }

    public void requestRender() {
        renderContext.requestRender();
    }

    public void setView(SceneNode view) {
        this.view = view;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLEngineBase.recordFrame();
        GLEngineBase.getEngineProxy().beginFrame();

        GLES20.glClear(GL10.GL_COLOR_BUFFER_BIT);
        GlLog.beginSection(TAG);
        updateFps();
        // Releases queued since the last frame are handled before events and drawing.
        ReleaseDispatcher.dispatchReleases();

        GlLog.beginSection(TAG);
        GLEngineBase.getEventDispatcher().dispatchEvents();

        GlLog.beginSection(TAG);

        GLEngineBase.getEngineProxy().flush();

        RenewableTexture.recalculateMemory();

        ListenerRegistry.flush();

        // The view tree is prepared with no parent and drawn after the proxy and listener flushes;
        // unused textures are freed only after this draw.
        view.prepare(null);
        view.dispatchDraw();

        RenewableTexture.freeUnusedTextures();

        GlLog.beginSection(TAG);
        GlLog.beginSection(TAG);

        GLEngineBase.getEngineProxy().endFrame();
        GlLog.beginSection(TAG);
        // Events queued during the frame are dispatched only after endFrame.
        GLEngineBase.getEventDispatcher().dispatchPending();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        captureRenderThread();
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
        // Density, scene size and framebuffer limits change only when the size differs from the
        // stored screen size, so a repeat with the same size only resets the viewport.
        if (GLUtils.DensityUtil.screenWidth != width ||
                GLUtils.DensityUtil.screenHeight != height) {
            GLUtils.DensityUtil.setScreenSize(width, height);
            scene.setSize(width, height);

            FrameBufferManager.setMaxForScreen(width, height);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        captureRenderThread();
        GLES20.glClearDepthf(1.0f);
        GLES20.glDepthFunc(GL10.GL_LESS);
        GLES20.glDepthRangef(0.0f, 1.0f);
        GLES20.glDepthMask(true);

        GLES20.glEnable(GL10.GL_BLEND);
        // Source colour is added unscaled, which suits premultiplied-alpha input.
        GLES20.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

        GLES20.glFrontFace(GL10.GL_CCW);
        GLES20.glCullFace(GL10.GL_BACK);
    }

    @Override
    public Scene getScene() {
        return scene;
    }

    private void updateFps() {
        frameCount++;
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedMs = currentTimeMillis - lastFpsTime;
        if (elapsedMs >= FPS_INTERVAL_MS) {
            // Example: 45 frames over 1500 ms gives 30 fps. Because lastFpsTime starts at 0, the
            // first call divides by the whole epoch time and reports about 0.
            float fps = frameCount / (elapsedMs / 1000.0f);
            this.fps = fps;
            roundedFps = Math.round(fps);
            GlLog.log( TAG, "FPS: " + roundedFps);
            lastFpsTime = currentTimeMillis;
            frameCount = 0;
        }
    }

    private void captureRenderThread() {
        // Records whichever thread delivers the surface callbacks, both here and in GLEngineBase.
        renderThreadId = Thread.currentThread().getId();
        GLEngineBase.setRenderThreadId(renderThreadId);
    }
}
