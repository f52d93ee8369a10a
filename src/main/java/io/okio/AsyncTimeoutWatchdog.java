/*
 * Runs the background loop that waits, under the shared AsyncTimeout lock, for the next expired
 * AsyncTimeout and then fires its timedOut callback. The loop ends only when the wait returns the
 * queue's head marker, which is cleared before returning. Interruptions are swallowed and the wait
 * resumes.
 */
package io.okio;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

import mj.AppModuleProvider;

public final class AsyncTimeoutWatchdog extends Thread {
    @Override
    public final void run() {
        while (true) {
            try {
                while (true) {
                    ReentrantLock reentrantLock = AsyncTimeout.lock;
                    ReentrantLock reentrantLock2 = AsyncTimeout.lock;
                    reentrantLock2.lock();
                    AsyncTimeout expired;
                    try {
                        expired = AppModuleProvider.awaitTimeout();
                        // The watchdog stops once the queue hands back its head marker.
                        if (expired == AsyncTimeout.head) {
                            AsyncTimeout.head = null;
                            return;
                        }
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        reentrantLock2.unlock();
                    }
                    // A null result means nothing expired during this wait, so the loop waits
                    // again; timedOut runs only after the lock is released, so the callback never
                    // runs while the lock is held.
                    if (expired != null) {
                        expired.timedOut();
                    }
                }
            } catch (InterruptedException unused) {
            }
        }
    }

    public AsyncTimeoutWatchdog(String name) {
        super(name);
    }
}
