/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the listener of a video
 * player's state.
 */
package com.facebook.ads.video.controller;

public interface VideoStateChangeListener {
}
