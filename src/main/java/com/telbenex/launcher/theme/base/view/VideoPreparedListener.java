/*
 * Once the player is ready it is set to loop, the screen is marked as playing (which
 * VideoCompletionListener checks), and the video starts.
 */
package com.telbenex.launcher.theme.base.view;

import android.media.MediaPlayer;

/** The video loops and plays once ready. */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final ThemeDetail detail;

    VideoPreparedListener(ThemeDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        detail.videoPlaying = true;
        detail.videoView.start();
    }
}
