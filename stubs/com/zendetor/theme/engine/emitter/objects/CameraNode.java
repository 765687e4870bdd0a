package com.zendetor.theme.engine.emitter.objects;

import com.cmcm.gl.engine.c3dengine.objects.Shape2;

/**
 * Stand-in for the camera preview plane (a camera needs a device): a plane of the preview size
 * that keeps the camera settings and state; no camera is opened and no picture is taken.
 */
public class CameraNode extends Shape2 {
    private boolean front;
    private final int maxFps;
    private String colorEffect;
    private boolean paused;
    private int rotation;

    public CameraNode(int width, int height, boolean useVbo, boolean front, int maxFps, String colorEffect) {
        super(width, height);
        this.front = front;
        this.maxFps = maxFps;
        this.colorEffect = colorEffect;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** Turns the preview a quarter turn. */
    public void rotate() {
        rotation = (rotation + 90) % 360;
        rotation().z = rotation;
    }

    public void setFrontCamera(boolean front) {
        this.front = front;
    }

    public void setColorEffect(String effect) {
        colorEffect = effect;
    }

    /** No camera here: nothing is taken. */
    public void takePicture() {
    }
}
