/*
 * Keeps its own list of scene objects, draws them each frame, and passes the host's page offsets
 * to the listeners in the context's registry. drawFrame first runs work queued on the dispatcher.
 * It then prepares every top-level object before drawing any of them, and ends the frame with a
 * texture cache collection.
 */
package com.ixlara.wallpaper.effect.base;

import com.cmcm.gl.engine.c3dengine.objects.TexturePreparer;
import com.ixlara.wallpaper.effect.OffsetListener;
import com.ixlara.wallpaper.effect.TiltListener;
import com.ixlara.wallpaper.effect.ToggleListener;
import com.ixlara.wallpaper.effect.TouchMoveListener;
import com.zendetor.effect.core.Scene;
import com.zendetor.emitter.SceneObject;
import com.zendetor.emitter.TextureCache;
import com.zendetor.engine.core.EffectContext;

import java.util.ArrayList;

/**
 * A scene built in code. Its objects may also sit in its groups: each frame draws the objects
 * that are in no group, and a group draws its own children.
 */
public class ThemeScene extends Scene {
    protected TouchMoveListener touchListener;
    protected ToggleListener emitterPresetSwitch;
    protected TiltListener scrollSpinUpdater;
    protected OffsetListener offsetListener;
    /**
     * Kept in insertion order, which is also the prepare and draw order.
     */
    private final ArrayList<SceneObject> objects = new ArrayList<SceneObject>();
    /**
     * Written from the launcher's page offset and read back through getHorizontalOffset.
     */
    private float horizontalOffset;

    public ThemeScene(EffectContext context) {
        super(context);
    }

    @Override
    public void addObject(SceneObject object) {
        // The object is tied to this scene before it is listed, so it already has its scene in the
        // first frame that draws it.
        object.setScene(this);
        objects.add(object);
    }

    public float getHorizontalOffset() {
        return horizontalOffset;
    }

    public void setHorizontalOffset(float offset) {
        horizontalOffset = offset;
    }

    /** The host's page offsets go to the registered offset listeners. */
    public void onOffsetsChanged(float xOffset, float yOffset) {
        ArrayList<Object> listeners = context.getListenerRegistry().getListeners();
        for (int i = 0; i < listeners.size(); i++) {
            // The registry can hold listeners of any kind; only OffsetListener instances get the
            // offsets.
            if (listeners.get(i) instanceof OffsetListener) {
                ((OffsetListener) listeners.get(i)).onOffsetChanged(xOffset, yOffset);
            }
        }
    }

    @Override
    public void drawFrame(TexturePreparer preparer) {
        // Queued work runs first, so any change it makes shows in this frame.
        context.getDispatcher().runPending();
        // beginFrame and gc bracket both passes of the frame.
        TextureCache.beginFrame();
        // Every top-level object is prepared before any is drawn, so no draw runs ahead of another
        // object's preparation.
        for (int i = 0; i < objects.size(); i++) {
            if (objects.get(i).getParent() == null) {
                objects.get(i).prepare(preparer);
            }
        }
        for (int i = 0; i < objects.size(); i++) {
            if (objects.get(i).getParent() == null) {
                objects.get(i).dispatchDraw();
            }
        }
        TextureCache.gc();
    }
}
