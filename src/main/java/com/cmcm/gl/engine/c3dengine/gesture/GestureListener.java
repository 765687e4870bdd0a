package com.cmcm.gl.engine.c3dengine.gesture;

import android.view.MotionEvent;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;

/**
 * Touch callbacks of one scene node (its mouse event listener). The boolean callbacks report
 * whether the event was used; by default nothing is.
 */
public class GestureListener {
    protected final SceneNode node;

    public GestureListener(SceneNode node) {
        this.node = node;
    }

    public SceneNode getNode() {
        return node;
    }

    public boolean onDown(MotionEvent e) {
        return false;
    }

    public boolean onUp(MotionEvent e) {
        return false;
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /** A move, given with the down event that started the gesture. */
    public boolean onMove(MotionEvent e1, MotionEvent e2) {
        return false;
    }

    public void onLongPress(MotionEvent e) {
    }

    public void onLongRelease(MotionEvent e) {
    }

    public void onShowPress(MotionEvent e) {
    }

    public void onDoubleTap(MotionEvent e) {
    }

    public void onSingleTapConfirmed(MotionEvent e) {
    }

    public void onSingleUp(MotionEvent e) {
    }

    public void onPointer2Down(MotionEvent e) {
    }

    public void onPointer2Up(MotionEvent e) {
    }
}
