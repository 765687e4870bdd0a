/*
 * Feeds GestureDetector callbacks to the SceneNode under the touch point. onDown copies the event,
 * converts it to local coordinates and asks the GestureView for the hit target. Tap and fling go
 * to that target's listener, while scroll, long press and show press are not forwarded.
 * onMoveEvent and onUpEvent are not detector callbacks, so whatever feeds the detector has to call
 * them itself.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cmcm.gl.engine.c3dengine.utils.BitmapDecoder;

/**
 * The SceneNode hit on down receives every later event until the next down. When nothing is
 * hit, every callback returns false.
 */
class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {

    public SceneNode currentTarget = null;
    public MotionEvent lastDownEvent;
    final GestureView owner;

    TouchGestureListener(GestureView gestureView) {
        this.owner = gestureView;
    }

    public boolean onDown(MotionEvent e) {
        // The previous copy is recycled before being replaced. MotionEvent.obtain makes a private
        // copy, because the framework may reuse the event it passes in.
        if (lastDownEvent != null) {
            lastDownEvent.recycle();
        }
        lastDownEvent = MotionEvent.obtain(e);
        float[] pos = BitmapDecoder.convertToLocal(e);
        currentTarget = owner.getHittingTarget(pos[0], pos[1], false);
        return currentTarget != null ? currentTarget.getMouseEventListener().onDown(e) : false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return currentTarget != null ? currentTarget.getMouseEventListener().onFling(e1, e2, velocityX, velocityY)
                : false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scrolls are not forwarded; targets see drags only through onMoveEvent.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return currentTarget != null ? currentTarget.getMouseEventListener().onSingleTapUp(e) : false;
    }

    /**
     * 移动事件
     */
    public boolean onMoveEvent(MotionEvent e) {
        // The stored down event is passed as the start point, so the target can measure the whole
        // drag.
        return currentTarget != null ? currentTarget.getMouseEventListener().onMove(lastDownEvent, e) : false;
    }

    /**
     * 松手抬起事件
     */
    public boolean onUpEvent(MotionEvent event) {
        return currentTarget != null ? currentTarget.getMouseEventListener().onUp(event) : false;
    }

}
