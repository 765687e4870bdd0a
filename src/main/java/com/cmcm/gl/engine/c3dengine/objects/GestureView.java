/*
 * Scene node that merges redraw requests and sends touch events to a GestureDetector and a
 * TouchGestureListener. invalidate asks the GL view to render at most once between draws, and
 * dispatchDraw clears that flag. handleTouchEvent records the down position, gives MOVE events to
 * the listener, gives every event to the detector, and reports UP and CANCEL to the listener's
 * onUpEvent.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;

public class GestureView extends SceneNode {

    private GLEngineBase glView;
    private final GestureDetector gestureDetector;
    private final TouchGestureListener gestureListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean invalidated = false;
    private boolean dragging = false;

    public GestureView(GLEngineBase view) {
        this.glView = view;
        this.touchSlop = ViewConfiguration.get(GLEngineBase.getAppContext())
                .getScaledTouchSlop() - 100;
        gestureListener = new TouchGestureListener(this);
        gestureDetector = new GestureDetector(GLEngineBase.getAppContext(),
                gestureListener);
    }

    @Override
    public void dispatchDraw() {
        // The flag is cleared before drawing, so an invalidate issued during this draw still
        // requests another frame.
        invalidated = false;
        super.dispatchDraw();
    }

    @Override
    public void invalidate() {
        // Any number of invalidate calls between two draws produce a single requestRender.
        if (!invalidated) {
            glView.requestRender();
            invalidated = true;
        }
    }

    public void handleTouchEvent(MotionEvent event) {
        boolean result = false;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            dragging = false;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            result = gestureListener.onMoveEvent(event);
            if ((Math.abs(event.getY() - downY) > touchSlop || (Math.abs(event
                    .getX() - downX) > touchSlop)) && result && dragging) {
            }
        }
        // The detector sees every action, and for MOVE it runs after the listener.
        boolean detector = gestureDetector.onTouchEvent(event);
        // UP reaches the listener only when the detector did not consume it; CANCEL always reaches
        // it.
        if (action == MotionEvent.ACTION_UP && !detector) {
            result = gestureListener.onUpEvent(event);
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            result = gestureListener.onUpEvent(event);
        }
        if (!result && detector) {
        }
    }
}
