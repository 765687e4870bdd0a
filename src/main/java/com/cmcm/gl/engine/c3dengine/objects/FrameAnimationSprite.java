/*
 * Draws a scene node whose transform gets one extra 4x4 matrix, picked from a list of frames, and
 * moves to the next frame each time it is drawn. drawMVPMatrix applies translate, rotate and scale
 * on the MatrixState stack top. It multiplies that by the current frame matrix, writes the product
 * back to the stack, and builds the MVP from the view-projection matrix. The MVP is copied into
 * AABB_MATRIX and uploaded to the shader uniform. With no frame list set, the superclass draw path
 * is used.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cmcm.gl.engine.matrix.MatrixState;

import java.util.ArrayList;

public class FrameAnimationSprite extends SceneNode {
    private int frameIndex = 0;
    /**
     * Each element is cast to float[] and read as a 16-float matrix by Matrix.multiplyMM, so every
     * entry must be a float array of at least 16 values.
     */
    private ArrayList frames;
    public static final int MODE_ONCE = 0;
    public static final int MODE_LOOP = 1;
    public static final int MODE_PING_PONG = 2;

    private int playMode = MODE_ONCE;
    private boolean forward = true;

    /**
     * Scratch product buffer reused on every draw.
     */
    private float[] frameMatrix = new float[16];

    public FrameAnimationSprite(int vertices, int indices) {
        super(vertices, indices, true, true, false);
    }

    public FrameAnimationSprite(int vertices, int indices,
            ArrayList frames) {
        super(vertices, indices, true, true, false);
        setFrames(frames);
    }

    @Override
    public void drawMVPMatrix() {
        if (frames != null) {

            // Translate
            MatrixState.translate(position().x, position().y, position().z);

            // Rotate
            MatrixState.rotate(rotation().x, 1.0f, 0.0f, 0.0f);
            MatrixState.rotate(rotation().y, 0.0f, 1.0f, 0.0f);
            MatrixState.rotate(rotation().z, 0.0f, 0.0f, 1.0f);

            // Scale
            if (getScaleUnit() != 1f) {
                MatrixState.scale(scale().x * getScaleUnit(), scale().y
                        * getScaleUnit(), scale().z * getScaleUnit());
            } else {
                MatrixState.scale(scale().x, scale().y, scale().z);
            }
            // frameIndex must lie in [0, frames.size()) here; setFrameIndex and setFrames do not
            // check it, so an out-of-range index throws.
            float[] m = (float[]) frames.get(frameIndex);
            Matrix.multiplyMM(frameMatrix, 0, MatrixState.matrixStack, MatrixState.stackOffset, m, 0);
            // Writing the product back to the stack top means later reads of that stack slot
            // include the frame matrix.
            System.arraycopy(frameMatrix, 0, MatrixState.matrixStack, MatrixState.stackOffset, 16);
            Matrix.multiplyMM(MatrixState.mvpMatrix, 0, MatrixState.viewProjectionMatrix, 0, frameMatrix, 0);

            System.arraycopy(MatrixState.mvpMatrix, 0, AABB_MATRIX, 0, 16);
            // move data to shader
            GLES20.glUniformMatrix4fv(mShader.muMVPMatrixHandle, 1, false, MatrixState.mvpMatrix, 0);
            // The index advances only after the current frame is uploaded. ONCE with 3 frames
            // draws 0, 1, 2, 2, 2, and so on.
            if (playMode == MODE_ONCE) {
                frameIndex++;
                if (frameIndex == frames.size()) {
                    frameIndex = frames.size() - 1;
                }
            } else if (playMode == MODE_LOOP) {
                // LOOP with 3 frames draws 0, 1, 2, 0, 1, 2, and so on.
                frameIndex++;
                if (frameIndex == frames.size()) {
                    frameIndex = 0;
                }
            } else if (playMode == MODE_PING_PONG) {
                // PING_PONG with 3 frames draws 0, 1, 2, 1, 0, 1, 2. Reaching the last index flips
                // forward to false; returning to 0 flips it back. With a single frame the index
                // stays at 0.
                if (frameIndex < frames.size() && forward)
                    frameIndex++;
                else if (frameIndex > 0 && !forward)
                    frameIndex--;
                if (frameIndex >= frames.size() - 1) {
                    forward = false;
                    frameIndex = frames.size() - 1;
                } else if (frameIndex == 0 && !forward) {
                    forward = true;
                    frameIndex = 0;
                }
            }
        } else {
            super.drawMVPMatrix();
        }
    }

    /**
     * Any value other than the three MODE_ constants leaves the frame index unchanged on every
     * draw.
     */
    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    /**
     * Only the index is reset; the ping-pong direction keeps its current value.
     */
    public void rewind() {
        frameIndex = 0;
    }

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public void setFrames(ArrayList frames) {
        this.frames = frames;
    }

}
