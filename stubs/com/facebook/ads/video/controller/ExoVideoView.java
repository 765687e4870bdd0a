/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the video view over
 * ExoPlayer (not here either); it plays nothing, so it stands at position 0 of an empty video.
 */
package com.facebook.ads.video.controller;

import android.content.Context;
import android.widget.FrameLayout;

public class ExoVideoView extends FrameLayout {

    /** The player: never playing, nothing buffered. */
    public static class Player {
        public boolean getPlayWhenReady() {
            return false;
        }

        public int getBufferedPercentage() {
            return 0;
        }

        public int getAudioSessionId() {
            return 0;
        }
    }

    final Player exoPlayer = new Player();

    public ExoVideoView(Context context) {
        super(context);
    }

    public void start() {
    }

    public void pause() {
    }

    public int getDuration() {
        return 0;
    }

    public int getCurrentPosition() {
        return 0;
    }

    public void seekTo(int position) {
    }
}
