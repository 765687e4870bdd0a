/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): a video ad's completion
 * event.
 */
package com.facebook.ads.video.model;

import com.facebook.ads.internal.eventbus.PlayerEvent;

public class u2c8u2c8 extends PlayerEvent {
}
