/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): an event on the SDK's event
 * bus.
 */
package com.facebook.ads.internal.eventbus;

public abstract class PlayerEvent {
}
