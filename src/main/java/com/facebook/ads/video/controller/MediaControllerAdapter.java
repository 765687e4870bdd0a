/*
 * Adapts an ExoVideoView to Android's MediaController playback interface. Start, pause, seek,
 * duration and position pass straight to the view, while play status, buffer percentage and audio
 * session are read from its exoPlayer.
 */
package com.facebook.ads.video.controller;

import android.widget.MediaController;

/**
 * A MediaController.MediaPlayerControl implementation that wraps an ExoVideoView.
 *
 */
class MediaControllerAdapter implements MediaController.MediaPlayerControl {
  final ExoVideoView player;

  MediaControllerAdapter(ExoVideoView player) {
    this.player = player;
  }

  @Override
  public void start() {
    player.start();
  }

  @Override
  public void pause() {
    player.pause();
  }

  @Override
  public int getDuration() {
    return player.getDuration();
  }

  @Override
  public int getCurrentPosition() {
    return player.getCurrentPosition();
  }

  @Override
  public void seekTo(int i) {
    player.seekTo(i);
  }

  @Override
  public boolean isPlaying() {
    // Reports ExoPlayer's play-when-ready flag, so this is true as soon as start is requested,
    // even while still buffering.
    return player.exoPlayer.getPlayWhenReady();
  }

  @Override
  public int getBufferPercentage() {
    return player.exoPlayer.getBufferedPercentage();
  }

  @Override
  public boolean canPause() {
    // All three capabilities are always true, so the controller enables pause and both seek
    // directions.
    return true;
  }

  @Override
  public boolean canSeekBackward() {
    return true;
  }

  @Override
  public boolean canSeekForward() {
    return true;
  }

  @Override
  public int getAudioSessionId() {
    return player.exoPlayer.getAudioSessionId();
  }
}
