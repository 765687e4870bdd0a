/*
 * Passes a bound service's IBinder from the connection callback to a waiting caller through a
 * one-slot blocking queue. onServiceConnected puts the binder in, and getBinder takes it out,
 * waiting until it arrives; the consumed flag lets getBinder run once per instance.
 */
package com.appsflyer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

final class BlockingServiceConnection implements ServiceConnection {
    boolean consumed = false;
    /**
     * With capacity 1, a second put waits until the first binder has been taken.
     */
    private final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            this.binderQueue.put(iBinder);
        } catch (InterruptedException unused) {
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }

    // Blocks until the service is connected; may only be called once.
    public final IBinder getBinder() throws InterruptedException {
        if (this.consumed) {
            throw new IllegalStateException();
        }
        this.consumed = true;
        // Waits with no timeout; an interrupt reaches the caller as InterruptedException.
        return (IBinder) this.binderQueue.take();
    }
}
