/*
 * Empty PlayerEvent subclass, used as the event type in VideoStateBase.
 */
package com.facebook.ads.video.model;

import com.facebook.ads.internal.eventbus.PlayerEvent;

public class VideoPlayerEvent extends PlayerEvent {
}
