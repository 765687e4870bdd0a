/*
 * Immutable event carrying a video's width and height as ints, both set once in the constructor.
 */
package com.facebook.ads.video.model;

import com.facebook.ads.internal.eventbus.PlayerEvent;

public class VideoSize extends PlayerEvent {

  private final int width;
  private final int height;

  public VideoSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }
}
