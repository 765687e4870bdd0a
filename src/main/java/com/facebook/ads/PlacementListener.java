package com.facebook.ads;

/**
 * Implementations report a placement ID and receive load and close events.
 */
public interface PlacementListener
{

    public abstract String getPlacementId();

    public abstract void onAdClosed();

    public abstract void onAdLoaded();
}
