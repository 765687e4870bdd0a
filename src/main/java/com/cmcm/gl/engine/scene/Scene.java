package com.cmcm.gl.engine.scene;

import android.opengl.Matrix;

import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.matrix.MatrixState;

/**
 * The scene's camera and viewport. setSize places a perspective camera on the z axis so that at
 * z = 0 one unit is one pixel, with the origin at the screen centre and y up.
 */
public class Scene {
    private static final float FOV_Y = 45f;

    private final Vector3 eye = new Vector3();
    private final Vector3 target = new Vector3();
    private final Vector3 up = new Vector3(0, 1, 0);
    private int width;
    private int height;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        float distance = (float) (height / 2f / Math.tan(Math.toRadians(FOV_Y / 2)));
        eye.set(0, 0, distance);
        target.set(0, 0, 0);
        float[] view = new float[16];
        float[] projection = new float[16];
        Matrix.setLookAtM(view, 0, eye.x, eye.y, eye.z, target.x, target.y, target.z, up.x, up.y, up.z);
        Matrix.perspectiveM(projection, 0, FOV_Y, width / (float) height, distance / 10f, distance * 10f);
        MatrixState.setCamera(view, projection);
    }

    /** Whether the scene has a viewport yet. */
    public boolean isLoaded() {
        return width > 0 && height > 0;
    }

    public Vector3 getEye() {
        return eye;
    }

    public Vector3 getTarget() {
        return target;
    }
}
