package com.telbenex.launcher.theme.base;

import com.telbenex.launcher.theme.ipc.ThemeApplyCallbackStub;

class MessageDispatchCallback extends ThemeApplyCallbackStub {
    final ThemeBaseActivity owner;

    MessageDispatchCallback(ThemeBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onApplyResult(int result) {
        if (owner.mTimeoutTimer != null) {
            owner.mTimeoutTimer.cancel();
        }
        owner.mResultHandler.sendEmptyMessage(result);
    }
}
