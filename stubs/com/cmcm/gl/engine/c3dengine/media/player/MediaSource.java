package com.cmcm.gl.engine.c3dengine.media.player;

import android.content.res.AssetFileDescriptor;

import java.io.FileDescriptor;

/**
 * Stand-in for the video player's source (video needs a device): where a video plane reads its
 * file from.
 */
public interface MediaSource {
    AssetFileDescriptor getAssetFileDescriptor();

    FileDescriptor getFileDescriptor();

    void closeStream();
}
