/*
 * Simulates a water-ripple surface on a grid of height values and shows it by shifting the texture
 * coordinates of a flat textured mesh, while the mesh vertices stay in place. setSize builds the
 * grid, the mesh and both height buffers, so it must run before any touch reaches the simulation;
 * setTexture must come before setSize, because the mesh reads mTexture while it is being built.
 * Touches go through a RippleMouseEventDispatcher and are applied in onDrawStart just before each
 * simulation step. Between frames the two height buffers mCurr and mLast swap roles.
 */
package com.cmcm.gl.engine.c3dengine.widget;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.cmcm.gl.engine.types.Color2;
import com.cmcm.gl.engine.resource.Texture;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.types.buffers.UvBuffer;
import com.cmcm.gl.engine.types.buffers.VertexBuffer;
import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.texture.RenewableTexture;
import com.cmcm.gl.engine.shader.custom.CustomShader;

public class RippleWaterRectangle extends SceneNode {
    /**
     * Largest neighbour height difference still counted as flat; when every interior point stays
     * within it, mNoripple becomes true and drawStart stops stepping.
     */
    private static final float NO_RIPPLE_TOLERANCE = 0.05f;
    /**
     * Touch footprint radius in grid cells; the cosine falloff in touchWater reaches zero at this
     * distance.
     */
    private static final int RADIUS = 2;

    private Shape2 mWaterRipple;

    private float mWidth;
    private float mHeight;
    private long mStartTime;
    private long mEndTime;
    /**
     * Elapsed seconds not yet used up by fixed mTick steps; the leftover fraction drives
     * interpolation.
     */
    private float mAccum;
    private float mDamping = 0.87f;
    private float mDisplacement = -12f;
    private float mTick = 0.03f;
    private float mSeconds = 0f;
    private boolean mInit;
    private boolean mNoripple;

    private VertexBuffer mVertexBuffer;
    private UvBuffer mUvBuffer;
    private Texture mTexture;
    private float[] mCacheVertex;
    private float[] mCacheUV;
    /**
     * Two height buffers indexed [column][row] with (mGridWidth+1) x (mGridHeight+1) entries, one
     * per mesh vertex.
     */
    private float[][] mLast;
    private float[][] mCurr;

    private static final float DIVISOR = 2.45f;

    private int mGridWidth;
    int mGridHeight;
    /**
     * Pixels per grid cell; setGridUnit takes effect only when initParameter runs again.
     */
    int mGridUnit = DensityUtil.dpToPx(23.0f);

    Vector3 mTouchPosition;
    float borderMinX;
    float borderMaxX;
    float borderMinY;
    float borderMaxY;

    private RippleMouseEventDispatcher mRippleMouseEventDispatcher = new RippleMouseEventDispatcher();

    public RippleWaterRectangle() {
        initListener();
    }

    private void initListener() {
        mRippleMouseEventDispatcher.addListener(new RippleMouseEventDispatcher.Listener() {

            @Override
            public void down(float x, float y) {
            }

            @Override
            public void onMove(float x, float y) {

                borderMinX = 0;
                borderMaxX = width();
                borderMinY = 0;
                borderMaxY = height();
                // Bounds are strict, so touches on the edge are ignored; y is flipped because grid
                // row 0 sits at the bottom, e.g. unit 60, height 600 gives mGridHeight 10, and
                // y=90 maps to row 8.5.
                if (x > borderMinX && x < borderMaxX && y > borderMinY && y < borderMaxY) {
                    mTouchPosition.x = x / mGridUnit;
                    mTouchPosition.y = mGridHeight - y / mGridUnit;
                    touchWater(mTouchPosition);
                }

            }

            @Override
            public void up() {
            }

        });
    }

    private void initParameter(float w, float h) {
        mWidth = w;
        mHeight = h;

        // Truncation drops partial cells, e.g. w=1000 with unit 60 gives 16 columns; scaleX below
        // is then 62.5, so the mesh still spans the full width.
        mGridWidth = (int) (w / mGridUnit);
        mGridHeight = (int) (h / mGridUnit);

        mWaterRipple = new Shape2(w, h, mGridWidth, mGridHeight, new Color2(0xffffffff), false, true, false, true);
        mWaterRipple.texture(mTexture);
        addChild(mWaterRipple);

        mVertexBuffer = (VertexBuffer) mWaterRipple.points();
        mUvBuffer = (UvBuffer) mWaterRipple.uvs();
        mVertexBuffer.update();
        mUvBuffer.update();
        mWaterRipple.setRenderFaceType(1);
        mWaterRipple.useVBO(false);
        float scaleX = w / mGridWidth;
        float scaleY = h / mGridHeight;
        mWaterRipple.scale().set(scaleX, scaleY, 1);
        // Vertices run from 0 to the grid size and are scaled up to 0..w and 0..h, so this offset
        // centres the mesh on the node origin.
        mWaterRipple.position().x = -w / 2;
        mWaterRipple.position().y = -h / 2;

        // set up water resting surface (middle)
        mLast = new float[mGridWidth + 1][mGridHeight + 1];
        mCurr = new float[mGridWidth + 1][mGridHeight + 1];

        mCacheVertex = mVertexBuffer.getArray();
        mCacheUV = mUvBuffer.getArray();

        mTouchPosition = new Vector3(0f, 0f, 0f);
        // Makes the next updateVertices write the grid vertex positions once.
        mInit = false;
        mNoripple = true;

        updateVertices(0);
    }

    /**
     * Weighted blend of both buffers: wprop 1 returns mLast, 0 returns mCurr.
     */
    private float interpolate(float wprop, int i, int j) {
        return (mLast[i][j] * wprop + mCurr[i][j] * (1 - wprop));
    }

    public void drawStart() {
        // While the surface rests, the clock restarts and mAccum is primed with one tick, so the
        // idle gap is not counted once a touch wakes the simulation.
        if (mNoripple || mEndTime == 0) {
            mAccum = mTick;
            mEndTime = SystemClock.uptimeMillis();
        } else {
            mStartTime = SystemClock.uptimeMillis();
            mSeconds = (float) (mStartTime - mEndTime) / 1000;
            mEndTime = mStartTime;

            // don't let cusp of the wave get too high; arbitrarily hard limit
            if ((mAccum + mSeconds) / mTick < 10) {
                mAccum = mAccum + mSeconds;
            } else {
                mAccum = 0;
            }
            while (mAccum > mTick) {
                for (int j = 0; j <= mGridHeight; j++) {
                    for (int i = 0; i <= mGridWidth; i++) {
                        // Border cells are never recomputed, only damped, so a displacement that
                        // touchWater leaves there fades out.
                        if (i > 0 && i < mGridWidth && j > 0 && j < mGridHeight) {
                            // Before the swap mCurr still holds the heights from two steps back,
                            // so the new value is the neighbour average minus that older height.
                            mCurr[i][j] = (mLast[i - 1][j]
                                    + mLast[i + 1][j]
                                    + mLast[i][j + 1]
                                    + mLast[i][j - 1]) / DIVISOR - mCurr[i][j];
                        }
                        mCurr[i][j] *= mDamping;
                    }
                }
                // The swap leaves the newest heights in mLast, where the next step reads its
                // neighbours.
                float temp[][] = mCurr;
                mCurr = mLast;
                mLast = temp;
                mAccum -= mTick;
            }
            // Leftover time as a fraction of a tick, in 0..1, used to blend the two buffers.
            updateVertices(mAccum / mTick);
        }
    }

    @Override
    public float height() {
        return mHeight;
    }

    @Override
    public void onDrawStart() {
        // Queued touches are applied before stepping, so a touch shows in this frame; only one
        // event kind goes out per frame.
        mRippleMouseEventDispatcher.dispatch();
        drawStart();
    }

    @Override
    public void setCustomShader(CustomShader customShader) {
        mWaterRipple.setCustomShader(customShader);
    }

    public void setDamping(float damping) {
        mDamping = damping;
    }

    public void setDisplacement(float displacement) {
        mDisplacement = displacement;
    }

    public void setSize(float width, float height) {

        // Rebuilding discards the current ripple state and replaces the mesh.
        if (width != mWidth || height != mHeight) {

            if (mWaterRipple != null) {
                removeChild(mWaterRipple);
                mWaterRipple.destroy();
            }

            initParameter(width, height);
        }
    }

    /**
     * Only stored; the mesh picks it up in initParameter, and later changes must go through
     * texture(Texture).
     */
    public void setTexture(Texture texture) {
        mTexture = texture;
    }

    public void setTick(float tick) {
        mTick = tick;
    }

    public void setGridUnit(int unit) {
        mGridUnit = unit;
    }

    @Override
    public void texture(RenewableTexture renewableTexture) {
        mWaterRipple.texture(renewableTexture);
    }

    @Override
    public void texture(Texture texture) {
        if (mWaterRipple != null) {
            mWaterRipple.texture(texture);
        }
    }

    /**
     * Queues the point; nothing changes until the next onDrawStart dispatch.
     */
    public void touch(float x, float y) {
        mRippleMouseEventDispatcher.onMouseEventMove(x, y);
    }

    public void touchEvent(MotionEvent event) {
        // Only DOWN and MOVE disturb the water; other actions are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touch(event.getX(), event.getY());
                break;
        }
    }

    public void touchWater(Vector3 position) {
        float touchX = position.x;
        float touchY = position.y;
        // Upper bounds are exclusive, so the loop covers [t-2, t+2) and never reaches the last row
        // or column, e.g. touchX 5.4 visits columns 3 to 6.
        for (int j = Math.max(0, (int) touchY - RADIUS); j < Math.min(mGridHeight, (int) touchY + RADIUS); j++) {
            for (int i = Math.max(0, (int) touchX - RADIUS); i < Math.min(mGridWidth, (int) touchX + RADIUS); i++) {
                float distanceX = i - touchX;
                float distanceY = j - touchY;
                // For touch (5.4, 8.5) at cell (5, 8) the distance is 0.64, the cosine is about
                // 0.876, and with displacement -12 the height moves by about -10.5.
                mCurr[i][j] += mDisplacement
                        * Math.max(
                        (float) 0.0,
                        (float) Math.cos(Math.PI / 2
                                * Math.sqrt(distanceX * distanceX
                                        + distanceY * distanceY) / RADIUS));
                // Clamping keeps repeated touches on the same cell from pushing its height past
                // the magnitude of mDisplacement.
                if (mCurr[i][j] < -Math.abs(mDisplacement)) {
                    mCurr[i][j] = -Math.abs(mDisplacement);
                } else if (mCurr[i][j] > Math.abs(mDisplacement)) {
                    mCurr[i][j] = Math.abs(mDisplacement);
                }
            }
        }
        // Wakes drawStart so the next frame runs simulation steps.
        mNoripple = false;
    }

    public void updateVertices(float wprop) {
        // The surface counts as resting unless some interior slope below exceeds the tolerance.
        mNoripple = true;
        int point = 0;
        int tex = 0;
        for (int j = 0; j <= mGridHeight; j++) {
            for (int i = 0; i <= mGridWidth; i++) {
                float u = 0;
                float v = 0;
                // Height differences between opposite neighbours shift the texture lookup; border
                // points keep zero offset.
                if (i > 0 && i < mGridWidth && j > 0 && j < mGridHeight) {
                    float u_a = interpolate(wprop, i - 1, j);
                    float u_b = interpolate(wprop, i + 1, j);
                    float u_c = interpolate(wprop, i, j - 1);
                    float u_d = interpolate(wprop, i, j + 1);
                    u = u_a - u_b;
                    v = u_c - u_d;
                    if (u < -NO_RIPPLE_TOLERANCE || u > NO_RIPPLE_TOLERANCE
                            || v < -NO_RIPPLE_TOLERANCE || v > NO_RIPPLE_TOLERANCE) {
                        mNoripple = false;
                    }
                }

                // Vertex positions are plain grid indices and never change after the first pass.
                if (!mInit) {
                    // First initialization of point
                    mCacheVertex[point++] = i;
                    mCacheVertex[point++] = j;
                    mCacheVertex[point++] = 0f;
                }

                // Transform u, v into UV coordinates
                float u_trans = (i + u) / mGridWidth;
                // The stored second coordinate, 1 - v_trans, works out to (j+v)/mGridHeight, e.g.
                // j=5, v=0.2 on 10 rows gives 0.52.
                float v_trans = 1 - (j + v) / mGridHeight;
                mCacheUV[tex++] = u_trans;
                mCacheUV[tex++] = 1 - v_trans;
            }
        }

        // Vertex data is pushed to its buffer only on the first pass; UVs below are refreshed on
        // every call.
        if (!mInit) {
            mInit = true;
            mVertexBuffer.clear();
            mVertexBuffer.update();
        }

        mUvBuffer.clear();
        mUvBuffer.update();

    }

    @Override
    public float width() {
        return mWidth;
    }

}
