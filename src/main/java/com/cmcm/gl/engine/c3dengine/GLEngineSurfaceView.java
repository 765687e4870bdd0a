/*
 * Hosts the scene in an EngineSurfaceView. The constructor builds the view, a GestureView root and
 * a SceneRenderer drawing that root, then installs the renderer on the view. pauseRendering and
 * restartRendering wrap the view's onPause and onResume, the latter also requesting a frame
 * because the view only draws on request.
 */
package com.cmcm.gl.engine.c3dengine;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.objects.GestureView;
import com.cmcm.gl.engine.c3dengine.egl.SceneRenderer;

public class GLEngineSurfaceView extends GLEngineBase {
    private final EngineSurfaceView surfaceView;
    private final SceneRenderer renderer;
    private final GestureView sceneHolder;

    public GLEngineSurfaceView(Context context) {
        super(context);
        // createSurfaceView is overridable and runs before sceneHolder and renderer are assigned,
        // so an override must not use them.
        this.surfaceView = this.createSurfaceView(context);
        this.sceneHolder = new GestureView(this);
        this.renderer = new SceneRenderer(this);
        this.renderer.setView(this.sceneHolder);
        this.surfaceView.setRenderer(this.renderer);
    }

    public void pauseRendering() {
        this.surfaceView.onPause();
    }

    public void onFrame() {
    }

    public EngineRenderer getRenderer() {
        return this.renderer;
    }

    protected EngineSurfaceView createSurfaceView(Context context) {
        EngineSurfaceView surfaceView = new EngineSurfaceView(context);
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        // 4 is PixelFormat.RGB_565
        surfaceView.getHolder().setFormat(4);
        surfaceView.setPreserveEGLContextOnPause(true);
        // 0 renders only when a frame is requested
        surfaceView.setRenderMode(0);

        return surfaceView;
    }

    public void setScene(SceneNode scene) {
        // Removes every child from the root before adding scene, so the root holds only the new
        // scene.
        while (this.sceneHolder.children().size() > 0) {
            this.sceneHolder.removeChildAt(0);
        }

        this.sceneHolder.addChild(scene);
    }

    public SurfaceView getSurfaceView() {
        return this.surfaceView;
    }

    public void restartRendering() {
        this.surfaceView.onResume();
        this.requestRender();
    }

    public void detachFromParent() {
        // Does nothing when the view has no parent.
        ViewGroup parent = (ViewGroup) this.surfaceView.getParent();
        if (parent != null) {
            parent.removeView(this.surfaceView);
        }

    }

    public void requestRender() {
        this.surfaceView.requestRender();
    }

    public GestureView getSceneRoot() {
        return this.sceneHolder;
    }

}
