package com.telbenex.launcher.theme.base;

import java.util.TimerTask;

class HandlerTimerTask extends TimerTask {

    final ThemeBaseActivity owner;

    HandlerTimerTask(ThemeBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the Timer thread. The handler moves the work to its own thread. ThemeUploadTask
        // also sends message 1 when an upload fails.
        owner.mResultHandler.sendEmptyMessage(1);
    }
}
