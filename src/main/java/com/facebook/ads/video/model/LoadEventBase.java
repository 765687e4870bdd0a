/*
 * Abstract PlayerState whose event type is VideoStateListenerBase, itself a plain PlayerEvent
 * subclass.
 */
package com.facebook.ads.video.model;

import com.facebook.ads.internal.eventbus.PlayerState;

/**
 * Subscriber for {@link VideoStateListenerBase}.
 *
 */
public abstract class LoadEventBase extends PlayerState {

  @Override
  public Class getEventType() {
    return VideoStateListenerBase.class;
  }
}
