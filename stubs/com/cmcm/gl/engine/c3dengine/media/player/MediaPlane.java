package com.cmcm.gl.engine.c3dengine.media.player;

import com.cmcm.gl.engine.c3dengine.objects.Shape2;

import java.io.FileDescriptor;

/**
 * Stand-in for the video plane (decoding video needs a device): a plane that opens its source on
 * play and closes it on release, keeping the play state; no frames are decoded.
 */
public class MediaPlane extends Shape2 {
    private MediaSource source;
    private String scaleType = "fitXY";
    private boolean playing;
    private boolean opened;

    public MediaPlane(float width, float height) {
        super(width, height);
    }

    public void setSource(MediaSource source) {
        this.source = source;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    public void play() {
        if (!opened && source != null) {
            FileDescriptor fd = source.getFileDescriptor();
            opened = fd != null || source.getAssetFileDescriptor() != null;
        }
        playing = opened;
    }

    public void pause() {
        playing = false;
    }

    public void release() {
        playing = false;
        if (opened && source != null) {
            source.closeStream();
        }
        opened = false;
    }
}
