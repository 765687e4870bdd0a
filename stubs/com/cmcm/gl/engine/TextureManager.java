// Stand-in for the GL view toolkit's 2D renderer (drew the GL view tree with GLES 2): it keeps the
// surface size it is given (and its scene's) and does the engine's work of a frame as SceneRenderer
// does; of the frame it draws only the 3D node of a render holder, since Android draws the GL views
// here.
package com.cmcm.gl.engine;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.cmcm.gl.engine.c3dengine.EngineRenderer;
import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.scene.Scene;
import com.cmcm.gl.engine.texture.RenewableTexture;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class TextureManager implements GLSurfaceView.Renderer, EngineRenderer {
    private static int sWidth;
    private static int sHeight;
    private final Scene mScene = new Scene();
    private SceneNode mView;

    public TextureManager(Context context, GLEngine engine) {
    }

    @Override
    public Scene getScene() {
        return mScene;
    }

    public static int getWidth() {
        return sWidth;
    }

    public static int getHeight() {
        return sHeight;
    }

    /** The node the next frames draw (a render holder's). */
    public void setView(SceneNode view) {
        mView = view;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        RenewableTexture.initialize();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        sWidth = width;
        sHeight = height;
        mScene.setSize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLEngineBase.recordFrame();
        GLEngineBase.getEventDispatcher().dispatchEvents();
        if (mView != null) {
            mView.dispatchDraw();
        }
        GLEngineBase.getEventDispatcher().dispatchPending();
    }

    public void onPause() {
    }

    public void onDetached() {
    }
}
