package com.facebook.ads;

/**
 * An ad: reports its placement ID, loads (ˈˈ) and is destroyed (ʻˏ).
 */
public interface galvoro_2
{

    public abstract String getPlacementId();

    public abstract void ʻˏ();

    public abstract void ˈˈ();
}
