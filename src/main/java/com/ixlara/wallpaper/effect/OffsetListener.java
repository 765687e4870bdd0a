package com.ixlara.wallpaper.effect;

/**
 * Gets the launcher's page offsets (0 on the first page, 1 on the last).
 */
public abstract class OffsetListener {
    public abstract void onOffsetChanged(float xOffset, float yOffset);
}
