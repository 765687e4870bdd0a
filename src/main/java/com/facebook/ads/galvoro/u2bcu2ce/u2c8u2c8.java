package com.facebook.ads.galvoro.u2bcu2ce;

/** Callback for DB operations */
public abstract class u2c8u2c8 {
    /**
     * Called with the result of a successful operation.
     *
     * @param result the operation's result
     */
    public void ˈˈ(Object result) {}

    /**
     * Called when the operation failed.
     *
     * @param id Id of the error.
     * @param message Error message.
     */
    public void ˈˈ(int id, String message) {}

    /** Called on the main thread once the operation has finished. */
    public void ˈˈ() {}
}
