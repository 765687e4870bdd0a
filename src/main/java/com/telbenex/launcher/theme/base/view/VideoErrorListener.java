package com.telbenex.launcher.theme.base.view;

import android.media.MediaPlayer;

/** A video that can't play stops; the error is handled here, not shown in a dialog. */
class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final ThemeDetail detail;

    VideoErrorListener(ThemeDetail detail) {
        this.detail = detail;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        detail.videoPlaying = false;
        return true;
    }
}
