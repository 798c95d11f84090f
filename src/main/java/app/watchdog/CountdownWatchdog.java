/*
 * A background thread that, once constructed, waits on a one-count latch for timeoutMillis and
 * calls expire() on a TimeoutTarget if the wait runs out or is interrupted. Callers cancel it by
 * counting down latch. The target is held weakly, so if it has been collected nothing happens and
 * timedOut stays false.
 */
package app.watchdog;

import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@VisibleForTesting
final class CountdownWatchdog extends Thread {
    private final WeakReference<TimeoutTarget> target;
    private final long timeoutMillis;
    final CountDownLatch latch;
    boolean timedOut;

    public CountdownWatchdog(TimeoutTarget timeoutTarget, long timeoutMillis) {
        this.target = new WeakReference<>(timeoutTarget);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // The thread starts here, so the countdown begins at construction.
        start();
    }

    private final void onTimeout() {
        TimeoutTarget timeoutTarget = target.get();
        if (timeoutTarget != null) {
            timeoutTarget.expire();
            timedOut = true;
        }
    }

    // Expires the target unless the latch is counted down before the timeout.
    @Override
    public final void run() {
        try {
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                onTimeout();
            }
        } catch (InterruptedException e) {
            onTimeout();
        }
    }
}
