/*
 * Abstract PlayerState reporting StopEvent as its event type to whatever queries getEventType.
 */
package com.facebook.ads.video.model;

import com.facebook.ads.internal.eventbus.PlayerState;

/**
 * Subscriber for {@link StopEvent}.
 *
 */
public abstract class ControllerStateBase extends PlayerState {

  @Override
  public Class getEventType() {
    return StopEvent.class;
  }
}
