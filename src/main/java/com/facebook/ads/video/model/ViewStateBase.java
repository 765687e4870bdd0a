/*
 * Abstract PlayerState that reports VideoModel as its event type through getEventType.
 */
package com.facebook.ads.video.model;

import com.facebook.ads.internal.eventbus.PlayerState;

/**
 * Subscriber for {@link VideoModel}.
 *
 */
public abstract class ViewStateBase extends PlayerState {

  @Override
  public Class getEventType() {
    return VideoModel.class;
  }
}
