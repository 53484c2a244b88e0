/*
 * Hands the IBinder from onServiceConnected to another thread through binderQueue, where a take
 * call blocks until it arrives.
 */
package com.mivirex.theme;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

final class BinderQueueConnection implements ServiceConnection {
    boolean bound = false;
    final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();

    /**
     * A disconnect is ignored, so a binder that is already queued stays in the queue.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            // The queue is unbounded, so put does not block here.
            binderQueue.put(iBinder);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
