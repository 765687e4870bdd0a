package com.facebook.ads.video.model;

import android.net.Uri;
import com.facebook.ads.internal.eventbus.PlayerEvent;

/**
 * Model containing the URI of a video source.
 *
 */
public class VideoSourceHolder extends PlayerEvent {

  private final Uri uri;

  /**
   * Stores the given Uri as is, with no null check.
   */
  public VideoSourceHolder(Uri uri) {
    this.uri = uri;
  }
}
