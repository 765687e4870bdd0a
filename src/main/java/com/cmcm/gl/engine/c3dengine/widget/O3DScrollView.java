/*
 * Horizontal scroll container that slides one target node along x. The gesture listener turns
 * touches into a desired offset, mScrollTargetX, damped past the edges by DragDamping. It also
 * forwards down, up, tap and long-press events to overridable hooks, together with the child hit
 * at touch-down. Each prepare recomputes the scroll bounds from the target's width, eases the
 * node's x toward the desired offset, pulls an overshoot back inside once the finger is up, and
 * requests another frame until the node settles. setObject3D must be called before any frame or
 * touch, because both dereference mTarget.
 */
package com.cmcm.gl.engine.c3dengine.widget;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.c3dengine.gesture.GestureListener;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.objects.TexturePreparer;

public class O3DScrollView extends SceneNode {
    boolean isDragging;
    private boolean isFullScroll;
    private int mDirection;
    private float mHeight;
    float mLastX;
    /**
     * Platform minimum fling speed; a slower fling leaves the last drag target in place.
     */
    int mMinFlingVelocity = ViewConfiguration.get(GLEngineBase.getAppContext()).getScaledMinimumFlingVelocity();
    float mScrollMaxX;
    float mScrollMinX;
    float mScrollTargetX;
    SceneNode mTarget;
    private float mTargetWidth;
    SceneNode mTouchTarget;
    private float mWidth;

    class ScrollGestureListener extends GestureListener {

        ScrollGestureListener(O3DScrollView o3DScrollView) {
            super(o3DScrollView);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Hit testing uses raw screen coordinates shifted by getTouchOffsetX, and the x the
            // target had at touch-down becomes the base for the whole drag.
            O3DScrollView.this.mTouchTarget = O3DScrollView.this.mTarget.getHittingTarget(e.getRawX() - O3DScrollView.this.getTouchOffsetX(), e.getRawY(), true);
            O3DScrollView.this.onTouchDown(e, O3DScrollView.this.mTouchTarget);
            O3DScrollView.this.mLastX = O3DScrollView.this.mTarget.position().x;
            O3DScrollView.this.mScrollTargetX = O3DScrollView.this.mLastX;
            O3DScrollView.this.isDragging = true;
            O3DScrollView.this.onDown(e);
            O3DScrollView.this.invalidateAnimation();
            return super.onDown(e);
        }

        @Override
        public boolean onMove(MotionEvent e1, MotionEvent e2) {
            float x1 = e1.getRawX();
            float x2 = e2.getRawX();
            // The target is the finger's total travel since the down event, added to the x at
            // touch-down and then softened once it passes a bound.
            O3DScrollView.this.mScrollTargetX = (x2 - x1) + O3DScrollView.this.mLastX;
            O3DScrollView.this.mScrollTargetX = DragDamping.getTargetValue(O3DScrollView.this.mScrollTargetX, O3DScrollView.this.mScrollMaxX, O3DScrollView.this.mScrollMinX);
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (O3DScrollView.this.mTouchTarget != null) {
                O3DScrollView.this.onSingleTapUp(e, O3DScrollView.this.mTouchTarget);
            }
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            if (O3DScrollView.this.mTouchTarget != null) {
                O3DScrollView.this.onLongPress(e, O3DScrollView.this.mTouchTarget);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fast enough fling projects a quarter of the velocity ahead of the current x.
            if (Math.abs(velocityX) > ((float) O3DScrollView.this.mMinFlingVelocity)) {
                O3DScrollView.this.mScrollTargetX = DragDamping.getFlingTargetX(O3DScrollView.this.mTarget.position().x, velocityX);
            }
            O3DScrollView.this.isDragging = false;
            // The listener receives the up event here.
            O3DScrollView.this.onTouchUp(e2, O3DScrollView.this.mTouchTarget);
            return true;
        }

        @Override
        public boolean onUp(MotionEvent e) {
            O3DScrollView.this.isDragging = false;
            O3DScrollView.this.onTouchUp(e, O3DScrollView.this.mTouchTarget);
            return super.onUp(e);
        }
    }

    public O3DScrollView() {
        setMouseEventListener(new ScrollGestureListener(this));
    }

    public void fullScroll(int direction) {
        this.isFullScroll = true;
        this.mDirection = direction;
        invalidateAnimation();
    }

    public void fullScrollTo(int direction) {
        // Direction 66 aims at mScrollMinX, the far end of the content, and any other value aims
        // at 0. Unlike fullScroll, the move is then eased frame by frame in prepare.
        int goLeft = direction == 66 ? 1 : 0;
        updateScroller();
        if (goLeft != 0) {
            this.mScrollTargetX = this.mScrollMinX;
        } else {
            this.mScrollTargetX = 0.0f;
        }
        invalidateAnimation();
    }

    public SceneNode getTarget() {
        return this.mTarget;
    }

    /**
     * Hook for subclasses whose touch coordinates are offset from screen x; the base class adds no
     * offset.
     */
    public float getTouchOffsetX() {
        return 0.0f;
    }

    protected void onDown(MotionEvent e) {
    }

    @Override
    public void onDrawStart() {
        super.onDrawStart();
    }

    protected void onLongPress(MotionEvent e, SceneNode target) {
    }

    protected void onSingleTapUp(MotionEvent e, SceneNode target) {
    }

    protected void onTouchDown(MotionEvent e, SceneNode target) {
    }

    protected void onTouchUp(MotionEvent e, SceneNode target) {
    }

    @Override
    public void prepare(TexturePreparer preparer) {
        // The display area spans x from 0 to width and is centred vertically, matching setSize.
        displayArea().set(0.0f, (-this.mHeight) / 2.0f, this.mWidth, this.mHeight / 2.0f);
        updateScroller();
        // A pending fullScroll jumps straight to the chosen end by setting both the position and
        // the target, so no easing follows.
        if (this.isFullScroll) {
            if (this.mDirection == 66) {
                this.mScrollTargetX = this.mScrollMinX;
                this.mTarget.position().x = this.mScrollMinX;
            } else {
                this.mScrollTargetX = 0.0f;
                this.mTarget.position().x = 0.0f;
            }
            this.isFullScroll = false;
        }
        // Per-frame easing factor: 0.7 while dragging, so the node follows the finger closely, 0.5
        // otherwise, and 0.15 while returning from an overshoot.
        float speed = this.isDragging ? DragDamping.ANIMATION_DRAGING_SPEED : DragDamping.ANIMATION_FLING_SPEED;
        if (!this.isDragging) {
            if (this.mTarget.position().x > this.mScrollMaxX && this.mScrollTargetX > this.mScrollMaxX) {
                speed = DragDamping.ANIMATION_DAMPING_SPEED;
                // Once released past a bound, the target moves 20% of the way back each frame
                // (with max 0: 100, 80, 64, …) and snaps to the bound once it is within 0.1.
                this.mScrollTargetX += (this.mScrollMaxX - this.mScrollTargetX) * DragDamping.ANIMATION_RETURN_SPEED;
                if (((double) Math.abs(this.mScrollTargetX - this.mScrollMaxX)) < 0.1d) {
                    this.mScrollTargetX = this.mScrollMaxX;
                }
            } else if (this.mTarget.position().x < this.mScrollMinX && this.mScrollTargetX < this.mScrollMinX) {
                speed = DragDamping.ANIMATION_DAMPING_SPEED;
                this.mScrollTargetX += (this.mScrollMinX - this.mScrollTargetX) * DragDamping.ANIMATION_RETURN_SPEED;
                if (((double) Math.abs(this.mScrollTargetX - this.mScrollMinX)) < 0.1d) {
                    this.mScrollTargetX = this.mScrollMinX;
                }
            }
        }
        // Each frame the node covers speed times the remaining gap: from −50 toward 0 at 0.5 it
        // reaches −25, then −12.5, and within 0.01 it snaps exactly onto the target.
        float dragX = (this.mScrollTargetX - this.mTarget.position().x) * speed;
        if (Math.abs(this.mTarget.position().x - this.mScrollTargetX) < 0.01f) {
            this.mTarget.position().x = this.mScrollTargetX;
        } else {
            Vector3 position = this.mTarget.position();
            position.x += dragX;
        }
        // Frames keep being requested while a finger is down or the node hasn't reached its
        // target, which is what drives the animation.
        if (this.isDragging || this.mTarget.position().x != this.mScrollTargetX) {
            invalidateAnimation();
        }
        super.prepare(preparer);
    }

    public void resetPosition() {
        this.mTarget.position().x = 0.0f;
        this.mTarget.position().y = 0.0f;
    }

    public void setObject3D(SceneNode target) {
        // The old target is detached only when a different node is given; the new one is added
        // either way.
        if (this.mTarget != target) {
            removeChild(this.mTarget);
        }
        this.mTarget = target;
        addChild(this.mTarget);
    }

    public void setSize(float widthSize, float heightSize) {
        this.mWidth = widthSize;
        this.mHeight = heightSize;
        // The box spans x from 0 to width and y from −height/2 to height/2, with zero depth.
        setAABB(0.0f, (-heightSize) / 2.0f, 0.0f, widthSize, heightSize / 2.0f, 0.0f);
    }

    public void updateScroller() {
        // Content wider than the view may scroll left by the excess: width 300 in a 100-wide view
        // gives min −200 and max 0. Narrower content gets a zero range, so it only bounces back to
        // 0.
        float targetWidth = this.mTarget.width();
        if (targetWidth > this.mWidth) {
            this.mScrollMaxX = 0.0f;
            this.mScrollMinX = -(targetWidth - this.mWidth);
            return;
        }
        this.mScrollMinX = 0.0f;
        this.mScrollMaxX = 0.0f;
    }
}
