/*
 * A script-driven camera that keeps its own eye, target and up vectors and builds a separate
 * view-projection matrix when these differ from the scene camera. Setters, called directly or
 * through handle, change eye or target and mark the state dirty. updateMatrices must run after
 * changes and before drawing. It either rebuilds the matrices or clears matrixValid when the
 * camera matches the current renderer's scene eye and target. drawWithAlpha then either combines
 * MatrixState's model matrix and the caller's matrix with that view-projection, or passes the
 * caller's matrix through unchanged.
 */
package com.zendetor.engine.core;

import android.opengl.Matrix;

import com.raltaria.commands.DisplayUtils;
import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.matrix.MatrixState;
import com.cmcm.gl.engine.math.Vector3;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;

/*** 供脚本调用的相机控制：维护eye和target，并据此更新视图投影矩阵 */
public class GestureListener implements CommandHandler {

    private static final String SET_CAMERA_TARGET_DP_X = "setCameraTargetDpX";
    private static final String SET_CAMERA_TARGET_DP_Y = "setCameraTargetDpY";
    private static final String SET_ROTATION_CAMERA_X = "setRotationCameraX";
    private static final String SET_ROTATION_CAMERA_Y = "setRotationCameraY";
    private static final String SET_CAMERA_TARGET_Z = "setCameraTargetZ";
    private static final String GET_CAMERA_TARGET_Y = "getCameraTargetY";
    private static final String SET_CAMERA_TARGET_X = "setCameraTargetX";
    private static final String GET_CAMERA_Z = "getCameraZ";
    private static final String SET_CAMERA_DP_Z = "setCameraDpZ";
    private static final String SET_CAMERA_Y = "setCameraY";
    private static final String GET_CAMERA_TARGET_DP_Z = "getCameraTargetDpZ";
    private static final String SET_CAMERA_TARGET_DP_Z = "setCameraTargetDpZ";
    private static final String SET_CAMERA_Z = "setCameraZ";
    private static final String GET_CAMERA_TARGET_DP_X = "getCameraTargetDpX";
    private static final String GET_CAMERA_DP_Y = "getCameraDpY";
    private static final String GET_CAMERA_TARGET_X = "getCameraTargetX";
    private static final String GET_CAMERA_TARGET_DP_Y = "getCameraTargetDpY";
    private static final String SET_CAMERA_DP_Y = "setCameraDpY";
    private static final String GET_CAMERA_TARGET_Z = "getCameraTargetZ";
    private static final String SET_ROTATION_CAMERA_Z = "setRotationCameraZ";
    private static final String GET_CAMERA_DP_X = "getCameraDpX";
    private static final String SET_CAMERA_TARGET_Y = "setCameraTargetY";
    private static final String GET_CAMERA_DP_Z = "getCameraDpZ";
    private static final String SET_CAMERA_DP_X = "setCameraDpX";
    private static final String GET_CAMERA_X = "getCameraX";
    private static final String SET_CAMERA_X = "setCameraX";
    private static final String GET_CAMERA_Y = "getCameraY";

    /**
     * Stays false until updateMatrices finds eye or target differing from the scene camera; while
     * false, drawing uses the caller's matrix unchanged.
     */
    private boolean matrixValid = false;


    private Vector3 eye;
    private Vector3 target;
    private Vector3 up;
    /**
     * Each of the six setters sets this flag, and after construction only updateMatrices clears
     * it, so a change takes effect only on the next updateMatrices call.
     */
    private boolean dirty; // eye, target, or up中有任何一个被更改
    /**
     * Holds the look-at result only until drawWithAlpha reuses it as scratch; only
     * viewProjectionMatrix keeps the camera between frames.
     */
    private float[] viewMatrix;
    /**
     * Scratch buffer for the final product in drawWithAlpha.
     */
    private float[] tempMatrix;

    private float[] viewProjectionMatrix; // 投影矩阵与视图矩阵的乘积

    private int mode;


    public float getCameraY() {
        return eye.y;
    }

    public void setCameraY(float y) {
        eye.y = y;
        dirty = true;
    }

    public float getCameraTargetZ() {
        return target.z;
    }

    public void setCameraTargetZ(float targetZ) {
        target.z = targetZ;
        dirty = true;
    }

    public float getCameraTargetY() {
        return target.y;
    }

    public void setCameraTargetY(float targetY) {
        target.y = targetY;
        dirty = true;
    }

    public float getCameraX() {
        return eye.x;
    }

    /**
     * Stored coordinates are pixels. The Dp commands convert with spToPx on set and with pxToDp on
     * get. Setter commands read arguments[0] without a length check, so they need at least one
     * argument. Setters and unknown names return null, and getters return a new ParameterObject.
     */
    @Override
    public ParameterObject handle(String commandName, ParameterObject... arguments) {
        if (SET_CAMERA_X.equals(commandName)){
            setCameraX(arguments[0].mFValue);
        } else if (SET_CAMERA_Y.equals(commandName)){
            setCameraY(arguments[0].mFValue);
        } else if (SET_CAMERA_Z.equals(commandName)){
            setCameraZ(arguments[0].mFValue);
        } else if (SET_ROTATION_CAMERA_X.equals(commandName)){
            setCameraX(arguments[0].mFValue);
        } else if (SET_ROTATION_CAMERA_Y.equals(commandName)){
            setCameraY(arguments[0].mFValue);
        } else if (SET_ROTATION_CAMERA_Z.equals(commandName)){
            setCameraZ(arguments[0].mFValue);
        } else if (SET_CAMERA_TARGET_X.equals(commandName)){
            setCameraTargetX(arguments[0].mFValue);
        } else if (SET_CAMERA_TARGET_Y.equals(commandName)){
            setCameraTargetY(arguments[0].mFValue);
        } else if (SET_CAMERA_TARGET_Z.equals(commandName)){
            setCameraTargetZ(arguments[0].mFValue);
        } else if (GET_CAMERA_X.equals(commandName)){
            return new ParameterObject(getCameraX());
        } else if (GET_CAMERA_Y.equals(commandName)){
            return new ParameterObject(getCameraY());
        } else if (GET_CAMERA_Z.equals(commandName)){
            return new ParameterObject(getCameraZ());
        } else if (GET_CAMERA_TARGET_X.equals(commandName)){
            return new ParameterObject(getCameraTargetX());
        } else if (GET_CAMERA_TARGET_Y.equals(commandName)){
            return new ParameterObject(getCameraTargetY());
        } else if (GET_CAMERA_TARGET_Z.equals(commandName)){
            return new ParameterObject(getCameraTargetZ());
        } else if (SET_CAMERA_DP_X.equals(commandName)){
            setCameraX((DisplayUtils.spToPx(arguments[0].mFValue)));
        } else if (SET_CAMERA_DP_Y.equals(commandName)){
            setCameraY((DisplayUtils.spToPx(arguments[0].mFValue)));
        } else if (SET_CAMERA_DP_Z.equals(commandName)){
            setCameraZ((DisplayUtils.spToPx(arguments[0].mFValue)));
        } else if (SET_CAMERA_TARGET_DP_X.equals(commandName)){
            setCameraTargetX((DisplayUtils.spToPx(arguments[0].mFValue)));
        } else if (SET_CAMERA_TARGET_DP_Y.equals(commandName)){
            setCameraTargetY((DisplayUtils.spToPx(arguments[0].mFValue)));
        } else if (SET_CAMERA_TARGET_DP_Z.equals(commandName)){
            setCameraTargetZ((DisplayUtils.spToPx(arguments[0].mFValue)));
        } else if (GET_CAMERA_DP_X.equals(commandName)){
            return new ParameterObject(DisplayUtils.pxToDp(getCameraX()));
        } else if (GET_CAMERA_DP_Y.equals(commandName)){
            return new ParameterObject(DisplayUtils.pxToDp(getCameraY()));
        } else if (GET_CAMERA_DP_Z.equals(commandName)){
            return new ParameterObject(DisplayUtils.pxToDp(getCameraZ()));
        } else if (GET_CAMERA_TARGET_DP_X.equals(commandName)){
            return new ParameterObject(DisplayUtils.pxToDp(getCameraTargetX()));
        } else if (GET_CAMERA_TARGET_DP_Y.equals(commandName)){
            return new ParameterObject(DisplayUtils.pxToDp(getCameraTargetY()));
        } else if (GET_CAMERA_TARGET_DP_Z.equals(commandName)){
            return new ParameterObject(DisplayUtils.pxToDp(getCameraTargetZ()));
        }
        return null;
    }

    public void setCameraX(float x) {
        eye.x = x;
        dirty = true;
    }

    public GestureListener() {
        // The default eye sits 2000 units along +z looking at the origin with +y up; since dirty
        // starts false, matrixValid stays false until a setter runs and updateMatrices follows.
        eye = new Vector3(0.0f, 0.0f, 2000.0f);
        target = new Vector3(0.0f, 0.0f, 0.0f);
        up = new Vector3(0.0f, 1.0f, 0.0f);
        dirty = false;
        viewMatrix = new float[16];
        tempMatrix = new float[16];
        viewProjectionMatrix = new float[16];
        mode = 0;
        matrixValid = false;
    }

    public void draw(float[] modelMatrix) {
        drawWithAlpha(modelMatrix, 255.0f);
    }
    public void drawWithAlpha(float[] modelMatrix, float alpha) {
        // With a model matrix: if the override is active, draw viewProjection times
        // MatrixState.modelMatrix times modelMatrix; otherwise draw modelMatrix as given.
        if(modelMatrix != null) {
            if(isMatrixValid()) {
                // multiplyMM(r, a, b) stores a times b in r, so the matrix drawn is viewProjection
                // * MatrixState.modelMatrix * modelMatrix.
                Matrix.multiplyMM(viewMatrix, 0, MatrixState.modelMatrix, 0, modelMatrix, 0);
                Matrix.multiplyMM(tempMatrix, 0, this.getViewProjectionMatrix(), 0, viewMatrix, 0);
                MatrixState.drawWithAlpha(tempMatrix, alpha);
            } else {
                MatrixState.drawWithAlpha(modelMatrix, alpha);
            }
        } else if(isMatrixValid()) {
            Matrix.multiplyMM(viewMatrix, 0, MatrixState.modelMatrix, 0, MatrixState.stateMatrix, 0);
            Matrix.multiplyMM(tempMatrix, 0, this.getViewProjectionMatrix(), 0, viewMatrix, 0);
            // stateMatrix is an input to the product above, so the result is built in tempMatrix
            // and copied back only after both multiplications.
            System.arraycopy(tempMatrix, 0, MatrixState.stateMatrix, 0, 16);
        }
    }

    public float getCameraZ() {
        return eye.z;
    }

    public void setCameraZ(float z) {
        eye.z = z;
        dirty = true;
    }

    public boolean isMatrixValid() {
        return matrixValid;
    }

    public void updateMatrices() {
        // 如果eye，target，up中有改变任何一个，就需要对变换矩阵进行更新
        if (dirty) {
            // Clearing dirty first means a call with no setter in between does nothing, even if
            // the scene camera has moved since the last rebuild.
            dirty = false;

            // Reads the eye and target of the scene of whichever renderer is current at the time
            // of the call.
            Vector3 pEye = GLEngineBase.getCurrentRenderer().getScene().getEye();
            Vector3 pTarget = GLEngineBase.getCurrentRenderer().getScene().getTarget();
            //如果与当前渲染器相机的eye和target一致, 就不使用单独的矩阵
            if(pEye.isSameAs(eye) && pTarget.isSameAs(target)) {
                // Only eye and target are compared; up does not take part in the decision.
                matrixValid = false ;
            } else {
                Matrix.setLookAtM(viewMatrix, 0, eye.x, eye.y, eye.z, 
                target.x, target.y, target.z, up.x, up.y, up.z);

                // Uses MatrixState.projectionMatrix as it is at this call; a later projection
                // change is not picked up until a setter marks the state dirty again.
                Matrix.multiplyMM(viewProjectionMatrix, 0, MatrixState.projectionMatrix, 0, viewMatrix, 0);
                matrixValid = true;
            }

        }
    }

    public float getCameraTargetX() {
        return target.x;
    }

    public void setCameraTargetX(float targetX) {
        target.x = targetX;
        dirty = true;
    }


    public float[] getViewProjectionMatrix() {
        // Returns the live array, not a copy; it holds zeros until updateMatrices first builds it.
        return viewProjectionMatrix;
    }

}
