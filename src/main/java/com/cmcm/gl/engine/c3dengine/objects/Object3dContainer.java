/*
 * Acts as a scene root that holds child nodes, tracks where its local origin lands on screen and
 * forwards redraw requests to a ViewInvalidator. Each drawMVPMatrix pass re-projects the origin
 * only when the matrix has changed, and position() returns that projected screen point. invalidate
 * posts at most one request between draws, because onDrawStart re-arms it.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import android.opengl.Matrix;

import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;
import com.cmcm.gl.engine.math.Vector3;

import java.util.Arrays;

@SuppressWarnings("ALL")
public class Object3dContainer extends SceneNode {
    private String name = "GLViewObject3dContainer";
    private float offsetX = 0.0F;
    private float offsetY = 0.0F;
    private boolean needsInvalidate = true;
    /**
     * The homogeneous origin (0, 0, 0, 1) that is fed through the projection.
     */
    private float[] localPoint = new float[]{0.0F, 0.0F, 0.0F, 1.0F};
    private float[] screenPoint = new float[]{0.0F, 0.0F, 0.0F, 1.0F};
    private Vector3 positionVector = new Vector3();
    /**
     * Copy of the last matrix that was projected, used to skip repeating the same projection.
     */
    private float[] lastMatrix = new float[16];
    private final ViewInvalidator view;

    public Object3dContainer(ViewInvalidator container) {
        super(200, 200);
        this.view = container;
        this.useVBO(false);
    }

    // Projects the local origin through the matrix into screen coordinates
    private void projectToScreen(float[] matrix) {
        Matrix.multiplyMV(this.screenPoint, 0, matrix, 0, this.localPoint, 0);
        // Divides by w to get normalised coordinates, then scales by the screen size: clip x 0.5
        // with w 2 gives a quarter of the screen width.
        float screenX = this.screenPoint[0] / this.screenPoint[3] * DensityUtil.screenWidth;
        float screenY = this.screenPoint[1] / this.screenPoint[3] * DensityUtil.screenHeight;
        this.positionVector.set(screenX, screenY, 0.0F);
    }

    @Override
    public void drawMVPMatrix() {
        super.drawMVPMatrix();
        if (!Arrays.equals(AABB_MATRIX, this.lastMatrix)) {
            this.projectToScreen(AABB_MATRIX);
            System.arraycopy(AABB_MATRIX, 0, this.lastMatrix, 0, 16);
        }

    }

    @Override
    public void invalidate() {
        // Coalesces requests: later calls are ignored until onDrawStart resets the flag.
        if (this.needsInvalidate) {
            this.view.postInvalidate();
            this.needsInvalidate = false;
        }
    }

    @Override
    public void onDrawStart() {
        this.needsInvalidate = true;
    }

    @Override
    public Vector3 position() {
        return this.positionVector;
    }

    public SceneNode hitTest(float x, float y) {

        // Walks from the last child so the topmost child wins. Every child is cast to
        // SceneNode, so any other type throws ClassCastException.
        for (int i = this.children().size() - 1; i > -1; --i) {
            SceneNode target = ((SceneNode) this.children().get(i)).getHittingTarget(x, y, false);
            if (target != null) {
                return target;
            }
        }

        return null;
    }

    public void setOffset(float x, float y) {
        if (x != this.offsetX || y != this.offsetY) {
            this.offsetX = x;
            this.offsetY = y;
        }

    }
}
