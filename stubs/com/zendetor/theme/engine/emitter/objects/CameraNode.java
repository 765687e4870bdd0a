package com.zendetor.theme.engine.emitter.objects;

import com.cmcm.gl.engine.c3dengine.objects.Shape2;

/**
 * Stand-in for the camera preview plane (a camera needs a device): a plane of the preview size;
 * no camera is opened and no picture is taken, so the camera settings change nothing.
 */
public class CameraNode extends Shape2 {
    private int rotation;

    public CameraNode(int width, int height, boolean useVbo, boolean front, int maxFps, String colorEffect) {
        super(width, height);
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Turns the preview a quarter turn. */
    public void rotate() {
        rotation = (rotation + 90) % 360;
        rotation().z = rotation;
    }

    public void setFrontCamera(boolean front) {
    }

    public void setColorEffect(String effect) {
    }

    public void takePicture() {
    }
}
