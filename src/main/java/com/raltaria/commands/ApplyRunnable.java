/*
 * Runs one firing of a ScriptTimer for a key: the timer's value source invokes the key with the
 * step count, in the timer's named namespace or, when the name is null, in any namespace.
 */
package com.raltaria.commands;

class ApplyRunnable implements Runnable {

    final ScriptTimer timer;
    final String key;

    ApplyRunnable(ScriptTimer timer, String key) {
        this.timer = timer;
        this.key = key;
    }

    @Override
    public void run() {
        if (timer.listener != null && timer.valueSource != null) {
            if (timer.name == null) {
            	timer.valueSource.invokeAnyNamespace(timer.stepCount, key);
            } else {
            	timer.valueSource.invokeInNamespace(timer.stepCount, timer.name, key);
            }
            // The registry entry is keyed by the timer's hashCode and is removed after every
            // invocation. A one-shot timer is cancelled even when nothing was invoked.
            timer.listener.getTimerRegistry().removeTimer(timer.hashCode());
        }

        if (timer.once) {
            timer.cancelTask();
        }
    }

}
