/*
 * Runs a single shared GL rendering engine for Android, reached through create and getInstance.
 * The constructor builds a renderer surface, a texture manager serving as its renderer, a GL view
 * root and a RenderEngine, then places the surface in a fresh root FrameLayout. attachView
 * installs one GLView as the root's content, and detachView tears that layout down. create reuses
 * the live instance when translucency matches and rebuilds only the layout. destroy releases the
 * engine and clears the singleton.
 */
package com.cmcm.gl.engine;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cmcm.gl.R$id;
import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.cache.FrameBufferManager;
import com.cmcm.gl.engine.state.ToggleState;
import com.cmcm.gl.engine.texture.RenewableTexture;
import com.cmcm.gl.engine.renderer.ShapeNode;
import com.cmcm.gl.engine.egl.RenderScheduler;
import com.cmcm.gl.engine.shape.ScalableShape;
import com.cmcm.gl.engine.trace.TraceLog;
import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewRootImpl;
import com.cmcm.gl.widget.GLFrameLayout;

public class GLEngine {
    /**
     * Counts resetLayout calls for this process, across every instance; getDebugInfo reports it as
     * resetTimes.
     */
    private static int resetCount = 0;

    public static final String VERSION = "3.3.0.1";

    // settings
    private boolean translucent;

    // static
    private static GLEngine instance;


    // owner
    private GLViewRootImpl viewRoot;
    private RenderEngine baseEngine;
    private RenderScheduler frameHelper;

    // context
    private Context context;

    // container
    private ShapeNode rendererView;
    private FrameLayout rootFrame;
    private ViewGroup hiddenContainer;
    private GLFrameLayout contentLayout;
    private GLView attachedView;

    /**
     * Set to state 1 in the constructor and exposed through getBufferConfig; nothing else in this
     * class changes it.
     */
    private ToggleState config;


    private TextureManager textureManager;

    /**
     * The order matters: the surface and texture manager come first because the view root needs
     * both, and the view root comes before RenderEngine. resetLayout runs once the surface exists
     * so it can be parented.
     */
    private GLEngine(Context context, boolean translucent)
    {
        instance = this;
        this.context = context;
        config = new ToggleState();
        config.setState(1);
        this.translucent = translucent;

        // renderer view
        rendererView = new ShapeNode(context, this, translucent);
        textureManager = new TextureManager(context, this);
        rendererView.setRenderer(textureManager);
        // With RENDERMODE_WHEN_DIRTY the surface draws only when a render is requested, not
        // continuously.
        rendererView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);


        // viewRoot must exist before RenderEngine, whose onFrame and requestRender call
        // getViewRootImpl().
        viewRoot = new GLViewRootImpl(context, null, textureManager, rendererView);
        baseEngine = new RenderEngine(this);


        resetLayout();

        frameHelper = new RenderScheduler();

    }

    public static GLEngine getInstance() {
        return instance;
    }

    /**
     * Returns the singleton and ignores context on reuse. A mismatch returns null; for example, an
     * engine built with translucent true makes create(ctx, false) compute true ^ false = true.
     */
    public static GLEngine create(Context context, boolean translucent) {

        if (instance == null)
            instance = new GLEngine(context, translucent);
        else {

            if (instance.isTranslucent() ^ translucent) {
                return null;
            }

            // Reuse gives the surface a fresh root frame and hidden container and clears
            // attachedView.
            instance.resetLayout();
        }

        return instance;
    }

    /**
     * Detaches the surface from any previous parent, then builds a new root frame holding a hidden
     * container and the surface. Exceptions thrown by getParent are swallowed, and parent stays
     * null.
     */
    private void resetLayout() {

        ViewGroup parent = null;
        try {
            parent = (ViewGroup)rendererView.getParent();
        } catch (Exception e) {

        }
        if (parent != null){
            parent.removeView(rendererView);
            // Also empties whatever else the old parent held, so no view from the previous layout
            // stays attached there.
            parent.removeAllViews();
        }

        // add renderer to container
        rootFrame = new FrameLayout(context);
        attachedView = null;

        hiddenContainer = new FrameLayout(context);
        hiddenContainer.setVisibility(View.GONE);
        // The container is GONE, so its parent's layout pass skips it; it gets explicit bounds at
        // the origin here instead.
        hiddenContainer.layout(0, 0, 4000, 400);

        rootFrame.addView(hiddenContainer);

        // Added after the hidden container, so the surface is the later child of the FrameLayout
        // and draws on top.
        rootFrame.addView(rendererView);

        resetCount++;
    }

    /**
     * Builds a multi-line report from static state only, printing "error" for translucency when no
     * instance exists.
     */
    public static String getDebugInfo() {
        String ans = "----- engine " + GLEngine.VERSION + " -----\n";
        ans += "--info--\n";
        ans += "  width:" + TextureManager.getWidth();
        ans += "  height:" + TextureManager.getHeight();
        ans += "  resetTimes:" + resetCount;
        ans += "  isTranslucent:" + (instance == null ? "error" : instance.isTranslucent());
        ans += "  frame:" + GLEngineBase.getFrameCount() + "\n";
        ans += FrameBufferManager.dumpState();
        ans += ScalableShape.getDebugInfo();
        ans += EngineHelper.getDebugInfo();
        ans += RenewableTexture.describeMemory();

        return ans;
    }

    public void pause() {
        EngineHelper.pause();
    }

    /**
     * Acts only if the activity contains a view with the renderer_view id; it then pauses that
     * renderer and the texture manager.
     */
    public void pauseActivity(Activity activity) {
        ShapeNode renderer = (ShapeNode)activity.findViewById(R$id.renderer_view);
        if (renderer != null) {
            renderer.pauseRenderer();
            textureManager.onPause();
        }
    }

    /**
     * Ignores any view other than the attached one. Afterwards rootFrame and hiddenContainer are
     * null until create runs resetLayout again.
     */
    public void detachView(GLView view) {
        if (view == this.attachedView) {
            ViewGroup parent = (ViewGroup)rendererView.getParent();
            if (parent != null) {
                parent.removeView(rendererView);

                parent.removeAllViews();
            }

            // The view root's hierarchy is told it left the window before the content layout is
            // emptied and dropped.
            viewRoot.dispatchDetachedFromWindow();
            if (contentLayout != null) {
                contentLayout.removeAllViews();
            }
            contentLayout = null;

            attachedView = null;

            rootFrame = null;
            hiddenContainer = null;
            textureManager.onDetached();
        }
    }

    public ToggleState getBufferConfig() {
        return config;
    }

    public ShapeNode getRendererView() {
        return rendererView;
    }

    public GLViewRootImpl getViewRootImpl() {
        return viewRoot;
    }

    public GLEngineBase getBaseEngine() {
        return baseEngine;
    }

    public RenderScheduler getFrameHelper() {
        return frameHelper;
    }

    /**
     * Only the renderer resumes here; the texture manager paused by pauseActivity gets no matching
     * call.
     */
    public void resumeActivity(Activity activity) {
        ShapeNode renderer = (ShapeNode)activity.findViewById(R$id.renderer_view);
        if (renderer != null) {
            renderer.resumeRenderer();
        }
    }

    /**
     * Replaces the previous hierarchy: the view root dispatches detach, then the view is wrapped
     * in a new GLFrameLayout with the platform content id. That layout becomes the root, and the
     * view is invalidated so the next frame draws it.
     */
    public void attachView(GLView view) {
        this.attachedView = view;
        viewRoot.dispatchDetachedFromWindow();
        contentLayout = new GLFrameLayout(context);
        contentLayout.setId(android.R.id.content);
        contentLayout.addView(view);
        viewRoot.setView(contentLayout, null, null);
        view.invalidate();
    }

    public void setLogLevel(int level) {
        EngineHelper.setLogLevel(level);
    }

    private TraceLog listener;
    public void setListener(TraceLog listener) {
        this.listener = listener;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public void onReserved() {
        // ignore
    }

    public void onSurfaceLost() {
        // ignore
    }

    public ViewGroup getContainer() {
        return hiddenContainer;
    }

    public FrameLayout getRootFrame() {
        return rootFrame;
    }

    public void resume() {
        EngineHelper.resume();
    }

    public Context getContext() {
        return context;
    }

    public void stopRendering() {
        rendererView.stopRenderer();
    }

    /**
     * release unregisters the engine's tracker. The singleton is cleared only when it is still
     * this object, so the next create builds a new engine.
     */
    public void destroy() {
        onSurfaceLost();
        baseEngine.release();
        rendererView.stopRenderer();
        if (instance == this) {
            instance = null;
        }
    }

    public TraceLog getListener() {
        return listener;
    }

    public boolean isTranslucent() {
        return translucent;
    }

    public GLView getAttachedView() {
        return attachedView;
    }

    public GLView getContentView() {
        return contentLayout;
    }
}
