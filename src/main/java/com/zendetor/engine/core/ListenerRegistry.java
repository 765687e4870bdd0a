package com.zendetor.engine.core;

import java.util.ArrayList;

/**
 * The listeners a scene registers for host events: touch listeners go to the touch manager, host
 * callbacks to the callback registry, sensor listeners to the sensor dispatcher; the scene reads
 * the others.
 */
public class ListenerRegistry {
    private final EffectContext context;
    private final ArrayList<Object> listeners = new ArrayList<Object>();

    ListenerRegistry(EffectContext context) {
        this.context = context;
    }

    public void register(Object listener) {
        listeners.add(listener);
        if (listener instanceof TouchListener) {
            context.getTouchManager().addTouchListener((TouchListener) listener);
        }
        if (listener instanceof CallbackBase) {
            context.getCallbackRegistry().register((CallbackBase) listener);
        }
    }

    /** Feeds the listener the readings of one sensor type. */
    public void register(SensorCallback listener, int sensorType) {
        listeners.add(listener);
        context.getSensorDispatcher().register(listener, sensorType);
    }

    public ArrayList<Object> getListeners() {
        return listeners;
    }
}
