/*
 * Event pairing the touched View with its MotionEvent; both are set once and exposed through
 * getters.
 */
package com.facebook.ads.video.model;

import android.view.MotionEvent;
import android.view.View;
import com.facebook.ads.internal.eventbus.PlayerEvent;

public class TouchEvent extends PlayerEvent {

  private final View view;
  private final MotionEvent event;

  /**
   * Stores both references as given, without null checks.
   */
  public TouchEvent(View view, MotionEvent event) {
    this.view = view;
    this.event = event;
  }

  public MotionEvent getEvent() {
    return event;
  }

  public View getView() {
    return view;
  }
}
