/*
 * Abstract PlayerState that returns VideoEventBase as its event type, unless a subclass overrides
 * it.
 */
package com.facebook.ads.video.model;

import com.facebook.ads.internal.eventbus.PlayerState;

/**
 * Subscriber for {@link VideoEventBase}.
 *
 */
public abstract class ModelEventBase extends PlayerState {

  @Override
  public Class getEventType() {
    return VideoEventBase.class;
  }
}
