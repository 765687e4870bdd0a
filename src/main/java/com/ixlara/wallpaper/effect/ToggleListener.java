package com.ixlara.wallpaper.effect;

import com.zendetor.engine.core.CallbackBase;

/**
 * Turns a scene's effect on while the launcher's desktop effect runs and off when it ends.
 */
public abstract class ToggleListener extends CallbackBase {
    public abstract void onActivate();

    public abstract void onDeactivate();

    @Override
    public void notifyEffectStart() {
        onActivate();
    }

    @Override
    public void notifyEffectEnd() {
        onDeactivate();
    }
}
