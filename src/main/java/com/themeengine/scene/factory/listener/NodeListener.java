package com.themeengine.scene.factory.listener;

import com.zendetor.emitter.SceneObject;

/**
 * Told of each scene object ThemeNodeFactory builds.
 */
public interface NodeListener {
    void onNodeCreated(SceneObject object);
}
