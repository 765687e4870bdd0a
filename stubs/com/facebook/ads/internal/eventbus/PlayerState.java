/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): a subscriber on the SDK's
 * event bus, for one event type.
 */
package com.facebook.ads.internal.eventbus;

public abstract class PlayerState<T extends PlayerEvent> {

    /** The type of event this subscriber takes. */
    public abstract Class<T> getEventType();

    /** Takes one event. */
    public abstract void ˈˈ(T event);
}
