/*
 * Collects touch input from any caller and replays it later, when dispatch() is called, to every
 * registered Listener in registration order. Each onMouseEvent* call only stores its coordinates
 * and sets a flag, so repeated events between two dispatch() calls collapse into the latest
 * position.
 */
package com.cmcm.gl.engine.c3dengine.widget;

import com.cmcm.gl.engine.math.Vector3;

import java.util.ArrayList;

public class RippleMouseEventDispatcher {

    public interface Listener {
        void down(float x, float y);

        void onMove(float x, float y);

        void up();

    }

    private boolean isMoved = false;
    private boolean isDown = false;
    private boolean isUp = false;

    private Vector3 mMovePosition = new Vector3();
    private Vector3 mDownPosition = new Vector3();

    private ArrayList mListeners = new ArrayList();

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    /**
     * Delivers at most one event kind per call: a pending move wins over down, and down wins over
     * up; a lower-priority flag stays set until a later call finds no higher one pending.
     */
    public void dispatch() {
        if (isMoved) {
            isMoved = false;
            for (int i = 0; i < mListeners.size(); i++) {
                ((Listener) mListeners.get(i)).onMove(mMovePosition.x, mMovePosition.y);
            }
        } else if (isDown) {
            isDown = false;
            for (int i = 0; i < mListeners.size(); i++) {
                ((Listener) mListeners.get(i)).down(mDownPosition.x, mDownPosition.y);
            }
        } else if (isUp) {
            isUp = false;
            for (int i = 0; i < mListeners.size(); i++) {
                ((Listener) mListeners.get(i)).up();
            }
        }
    }

    public void onMouseEventDown(float x, float y) {
        mDownPosition.x = x;
        mDownPosition.y = y;
        isDown = true;
    }

    public void onMouseEventMove(float x, float y) {
        mMovePosition.x = x;
        mMovePosition.y = y;

        isMoved = true;
    }

    public void onMouseEventUp() {
        isUp = true;
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

}
