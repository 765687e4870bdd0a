/*
 * Abstract PlayerState whose getEventType returns VideoPlayerEvent, inherited unless a subclass
 * overrides it.
 */
package com.facebook.ads.video.model;

import com.facebook.ads.internal.eventbus.PlayerState;

/**
 * Subscriber for {@link VideoPlayerEvent}.
 *
 */
public abstract class VideoStateBase extends PlayerState {

  @Override
  public Class getEventType() {
    return VideoPlayerEvent.class;
  }
}
