/*
 * Abstract PlayerState that reports ErrorEvent as its event type through getEventType.
 */
package com.facebook.ads.video.model;

import com.facebook.ads.internal.eventbus.PlayerState;

/**
 * Subscriber for {@link ErrorEvent}.
 *
 */
public abstract class PlayerEventBase extends PlayerState {

  @Override
  public Class getEventType() {
    return ErrorEvent.class;
  }
}
