/*
 * Repeating timer driven by script commands that runs its work through the GL engine's event
 * dispatcher rather than java.util.Timer's scheduling. parse loads delay and period from node
 * attributes. "start" or "startOnce" builds the task and posts a TimerRunnable after delay; that
 * runnable dispatches the task through the listener and reposts itself every period. "stop" and
 * "unint" cancel it. The inherited Timer scheduling methods throw, so callers must go through
 * handle.
 */
package com.raltaria.commands;

import android.text.TextUtils;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.zendetor.engine.core.EffectContext;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import theme_engine.model.ModelNode;
import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptEngine;

public final class ScriptTimer extends Timer implements CommandHandler {

    private static final String CMD_DELAY = "delay";
    private static final String CMD_PERIOD = "period";
    private static final String CMD_START = "start";
    private static final String CMD_START_ONCE = "startOnce";
    private static final String CMD_SET_DELAY = "setDelay";
    private static final String CMD_SET_PERIOD = "setPeriod";

    private static final String CMD_STOP = "stop";
    String name;

    /**
     * Every overridden Timer scheduling and cancellation method routes here and throws a
     * RuntimeException.
     */
    private void unsupported() {
        throw new RuntimeException("com.telbenex.launcher.theme.lib.utils.Timer not support this method");
    }

    @Override
    public void cancel() {
        unsupported();
    }

    @Override
    public int purge() {
        unsupported();
        return 0;
    }

    @Override
    public void schedule(TimerTask task, long delay) {
        unsupported();
    }

    @Override
    public void schedule(TimerTask task, long delay, long period) {
        unsupported();
    }

    @Override
    public void schedule(TimerTask task, Date time) {
        unsupported();
    }

    @Override
    public void schedule(TimerTask task, Date firstTime, long period) {
        unsupported();
    }

    @Override
    public void scheduleAtFixedRate(TimerTask task, long delay, long period) {
        unsupported();
    }

    @Override
    public void scheduleAtFixedRate(TimerTask task, Date firstTime,
                                    long period) {
        unsupported();
    }

    /**
     * delay is read only when a task is scheduled. period is read by TimerRunnable on every
     * repost, so setPeriod affects a running timer while setDelay waits for the next start.
     */
    private long delay;
    long  period;
    boolean once;
    EffectContext listener;
    ScriptEngine valueSource;
    int stepCount;
    Runnable task;
    /**
     * Guards start and startOnce so a second start while running is ignored until stop.
     */
    private boolean started = false;
    /**
     * The runnable currently posted on the event dispatcher. TimerRunnable keeps reposting it
     * while it is non-null, so clearing it ends the repetition.
     */
    Runnable pendingTask = null;

    public static ScriptTimer parse(ScriptTimer timer, ModelNode n) {
        timer.name = n.getName();

        String delayStr = (String) n.getAttrs().get(CMD_DELAY);
        if (!TextUtils.isEmpty(delayStr)) {
            timer.delay = Long.parseLong(delayStr);
        }

        String periodStr = (String) n.getAttrs().get(CMD_PERIOD);
        if (!TextUtils.isEmpty(periodStr)) {
            timer.period = Long.parseLong(periodStr);
        }

        return timer;
    }

    /**
     * Calls super.purge() directly because this class's own purge throws.
     */
    void cancelTask() {
        if (pendingTask != null) {
            GLEngineBase.getEventDispatcher().cancel(pendingTask);
            pendingTask = null;
        }
        super.purge();
    }

    /**
     * Wraps the named script task and posts the first tick after delay.
     */
    private void scheduleTask(String name) {
        this.task = new ApplyRunnable(this, name);
        this.pendingTask = new TimerRunnable(this);
        GLEngineBase.getEventDispatcher().postDelayed(pendingTask, delay);
    }

    @Override
    public ParameterObject handle(String cmd, ParameterObject... arg) {
        // Tears the timer down: it cancels pending work and cancels the underlying Timer through
        // super, bypassing the throwing override. It then drops the listener, value source and
        // task references.
        if ("unint".equals(cmd)) {
            cancelTask();
            super.cancel();
            this.setListener(null);
            this.setValueSource(null);
            this.task = null;
            this.pendingTask = null;
        } else if (CMD_START.equals(cmd)) {
            this.once = false;
            // With no arguments the task name defaults to "task"; otherwise the first argument's
            // string value names it.
            if (arg == null) {
                if (started == false) {
                    started = true;
                    scheduleTask("task");
                }
            } else {
                if (started == false) {
                    started = true;
                    scheduleTask(arg[0].mSValue);
                }
            }
        } else if (CMD_START_ONCE.equals(cmd)) {
            this.once = true;
            if (arg == null) {
                if (started == false) {
                    started = true;
                    scheduleTask("task");
                }
            } else {
                if (started == false) {
                    started = true;
                    scheduleTask(arg[0].mSValue);
                }
            }
        } else if (CMD_STOP.equals(cmd)) {
            if (started) {
                cancelTask();
                started = false;
            }
        } else if (CMD_SET_DELAY.equals(cmd)) {
            // The float argument is truncated to long.
            this.delay = (long) arg[0].mFValue;
        } else if (CMD_SET_PERIOD.equals(cmd)) {
            this.period = (long) arg[0].mFValue;
        }
        return null;
    }

    public void setListener(EffectContext aListener) {
        listener = aListener;
    }

    /**
     * A non-null engine gets a new exec slot from createExec, whose result is stored in stepCount.
     */
    public void setValueSource(ScriptEngine engine) {
        valueSource = engine;
        if (valueSource != null) {
            stepCount = valueSource.createExec();
        }
    }

}
