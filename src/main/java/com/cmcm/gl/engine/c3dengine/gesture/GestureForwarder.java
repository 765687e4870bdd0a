/*
 * Sends each gesture callback on to the listener of a scene node picked at the start of the
 * gesture. onDown converts the event to local coordinates, asks the router for the node there and
 * stores it in the router's touchTarget field, which every other callback then reads. So later
 * callbacks go to whatever node the most recent onDown found. When that field or its listener is
 * null, void callbacks do nothing and boolean ones return false.
 */
package com.cmcm.gl.engine.c3dengine.gesture;

import android.view.MotionEvent;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.gesture.GestureListener;
import com.cmcm.gl.engine.c3dengine.utils.BitmapDecoder;

// Passes gestures on to the listener of the object hit by the last down event.
class GestureForwarder extends GestureListener {
    /**
     * Router whose touchTarget field is shared state: onDown writes it and every other callback
     * reads it.
     */
    final GestureRouter owner;
    
    /**
     * The node passed here goes only to the superclass; this class routes events through the
     * router, not through that node.
     */
    GestureForwarder(GestureRouter router, SceneNode detector2) {
        super(detector2);
        this.owner = router;
    }
    
    @Override
    public boolean onUp(MotionEvent e) {
        // No target or no listener means the up event is reported as not handled.
        if (this.owner.touchTarget == null || this.owner.touchTarget.listener == null) {
            return false;
        }
        return this.owner.touchTarget.listener.onUp(e);
    }

    @Override
    public void onPointer2Down(MotionEvent e) {
        // A second pointer going down is dropped silently when no node was picked.
        if (this.owner.touchTarget != null && this.owner.touchTarget.listener != null) {
            this.owner.touchTarget.listener.onPointer2Down(e);
        }
    }

    @Override
    public void onPointer2Up(MotionEvent e) {
        if (this.owner.touchTarget != null && this.owner.touchTarget.listener != null) {
            this.owner.touchTarget.listener.onPointer2Up(e);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (this.owner.touchTarget != null && this.owner.touchTarget.listener != null) {
            this.owner.touchTarget.listener.onLongPress(e);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Same guard as onUp, so a tap over empty space reports false.
        if (this.owner.touchTarget == null || this.owner.touchTarget.listener == null) {
            return false;
        }
        return this.owner.touchTarget.listener.onSingleTapUp(e);
    }

    @Override
    public void onSingleUp(MotionEvent e) {
        if (this.owner.touchTarget != null && this.owner.touchTarget.listener != null) {
            this.owner.touchTarget.listener.onSingleUp(e);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        // The scroll distances are passed on unchanged and are not converted to local coordinates,
        // unlike the down position.
        if (this.owner.touchTarget == null || this.owner.touchTarget.listener == null) {
            return false;
        }
        return this.owner.touchTarget.listener.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        if (this.owner.touchTarget != null && this.owner.touchTarget.listener != null) {
            this.owner.touchTarget.listener.onShowPress(e);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Only the down event is converted; index 0 is read as x and index 1 as y.
        float[] screenCoords = BitmapDecoder.convertToLocal(e);
        // This overwrites the previous target even when the lookup finds nothing, so a down on
        // empty space stops all later callbacks for that gesture.
        this.owner.touchTarget = this.owner.findTouchTarget(screenCoords[0], screenCoords[1]);
        if (this.owner.touchTarget == null || this.owner.touchTarget.listener == null) {
            return false;
        }
        return this.owner.touchTarget.listener.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // Fling velocities go unchanged to the node picked at the down event, even if the finger
        // has left that node.
        if (this.owner.touchTarget == null || this.owner.touchTarget.listener == null) {
            return false;
        }
        return this.owner.touchTarget.listener.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onMove(MotionEvent e1, MotionEvent e2) {
        // Moves keep going to the down target rather than to the node now under the finger.
        if (this.owner.touchTarget == null || this.owner.touchTarget.listener == null) {
            return false;
        }
        return this.owner.touchTarget.listener.onMove(e1, e2);
    }

    @Override
    public void onDoubleTap(MotionEvent e) {
        if (this.owner.touchTarget != null && this.owner.touchTarget.listener != null) {
            this.owner.touchTarget.listener.onDoubleTap(e);
        }
    }

    @Override
    public void onSingleTapConfirmed(MotionEvent e) {
        if (this.owner.touchTarget != null && this.owner.touchTarget.listener != null) {
            this.owner.touchTarget.listener.onSingleTapConfirmed(e);
        }
    }

    @Override
    public void onLongRelease(MotionEvent e) {
        // Like the other void callbacks, a long release without a target is ignored.
        if (this.owner.touchTarget != null && this.owner.touchTarget.listener != null) {
            this.owner.touchTarget.listener.onLongRelease(e);
        }
    }
}
