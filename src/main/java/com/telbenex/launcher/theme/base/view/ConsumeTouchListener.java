/*
 * Swallows touches on a GL view: onTouch returns true for every event, so none passes on to views
 * behind the one it is attached to.
 */
package com.telbenex.launcher.theme.base.view;

import android.view.MotionEvent;

import com.cmcm.gl.view.GLView;

class ConsumeTouchListener implements GLView.OnTouchListener {
        final ThemeDetail detail;
        ConsumeTouchListener(ThemeDetail detail) {
            this.detail = detail;
        }
        // consumes every touch event
        @Override
        public boolean onTouch(GLView v, MotionEvent e) {
            return true;
        }
    }
