/*
 * Declares what a video player must offer: setup from a Uri, prepare, start, pause, seek and
 * release; volume, mute and fullscreen settings; duration, position, size, buffer time and state
 * queries; a controls anchor view; and a state-change listener.
 */
package com.facebook.ads.video.controller;

import android.net.Uri;
import android.view.View;

/**
 * Interface that abstracts a basic media player.
 *
 */
public interface VideoPlayer {
  void prepare();
  void setup(Uri uri);
  View getView();
  int getDuration();
  VideoState getState();
  VideoState getTargetState();
  int getCurrentPosition();
  void seekTo(int pos);

  void setVideoMPD(String value);
  void start();
  void pause();
  void release();
  void setRequestedVolume(float volume);
  float getVolume();
  void setMuted(boolean mute);
  void setFullScreen(boolean fullScreen);

  long getInitialBufferTime();

  void setControlsAnchorView(View controlsAnchorView);

  void setVideoStateChangeListener(VideoStateChangeListener targetListener);

  int getVideoWidth();

  int getVideoHeight();
}
