package com.telbenex.launcher.theme.base.view;

import android.media.MediaPlayer;

/** Starts the video again when it ends while the screen shows it. */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final ThemeDetail detail;

    VideoCompletionListener(ThemeDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (detail.videoPlaying) {
            detail.videoView.start();
        }
    }
}
