/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): a video view with media
 * controls.
 */
package com.facebook.ads.video.controller;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.MediaController;

public class ControllableVideoView extends FrameLayout {

    boolean controlsLocked;
    MediaController mediaController;

    public ControllableVideoView(Context context) {
        super(context);
    }
}
