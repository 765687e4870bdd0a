/*
 * Abstract PlayerState whose getEventType returns the ReadyEvent class, inherited by subclasses
 * unless overridden.
 */
package com.facebook.ads.video.model;

import com.facebook.ads.internal.eventbus.PlayerState;

/**
 * Subscriber for {@link ReadyEvent}.
 *
 */
public abstract class BufferingStateBase extends PlayerState {

  @Override
  public Class getEventType() {
    return ReadyEvent.class;
  }
}
