/*
 * Declares the abstract base whose subclasses must implement a no-argument update.
 */
package com.zendetor.emitter;

public abstract class Emitter {
    public abstract void update();
}
