package com.cmcm.gl.engine.c3dengine.tracker;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The engines that are alive: each registers when built and unregisters on release.
 */
public class TrackerRegistry {
    private static final List<GLEngineBase> engines = new ArrayList<GLEngineBase>();

    public static synchronized void register(GLEngineBase engine) {
        if (!engines.contains(engine)) {
            engines.add(engine);
        }
    }

    public static synchronized void unregister(GLEngineBase engine) {
        engines.remove(engine);
    }
}
