/*
 * Shows a short toast with the failed-retry message from the stored context; Toast needs a thread
 * with a Looper, such as the main thread, to run on.
 */
package com.telbenex.launcher.theme.base;

import android.content.Context;
import android.widget.Toast;

final class RetryToastRunnable implements Runnable {
    final Context context;

    RetryToastRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText(context, R.string.launcher_failed_retry_notification,
                Toast.LENGTH_SHORT).show();
    }

}
