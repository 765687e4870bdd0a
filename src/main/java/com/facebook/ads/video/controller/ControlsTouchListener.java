/*
 * On each finger lift, flips the owner's media controller between shown and hidden, unless
 * controls are locked or the controller is null.
 */
package com.facebook.ads.video.controller;

import android.view.MotionEvent;
import android.view.View;

class ControlsTouchListener implements View.OnTouchListener {
  final ControllableVideoView owner;

  ControlsTouchListener(ControllableVideoView owner) {
    this.owner = owner;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (!owner.controlsLocked && owner.mediaController != null && event.getAction() == MotionEvent.ACTION_UP) {
      if (owner.mediaController.isShowing()) {
        owner.mediaController.hide();
      } else {
        owner.mediaController.show();
      }
    }

    // Consuming all events, including ACTION_DOWN, keeps the rest of the gesture coming, so
    // ACTION_UP is seen.
    return true;
  }
}
