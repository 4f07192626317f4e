/*
 * Counts down against a fixed stop time on the monotonic clock, so each tick works out the time
 * left anew instead of subtracting intervals. One Runnable reposts itself through a main-looper
 * handler. The cancelled flag and the removal of pending posts stop it, and both sides synchronize
 * on the timer.
 */
package common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread: onTick every interval, then onFinish. start returns the timer so
 * it can be kept in one step; cancel stops it for good.
 */
public abstract class WillCountDownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTime;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Callbacks run while holding the timer's lock, so a cancel from another thread waits
            // until onTick returns.
            synchronized (WillCountDownTimer.this) {
                if (cancelled) {
                    return;
                }
                long left = stopTime - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    // Nothing is reposted after onFinish, so the chain ends here.
                    onFinish();
                } else {
                    onTick(left);
                    // Example, 3000 ms at 1000: ticks come with about 3000, 2000 and 1000 left,
                    // then the finish; with 400 left the wait shrinks to 400, so onFinish is not
                    // late.
                    handler.postDelayed(this, Math.min(left, countDownInterval));
                }
            }
        }
    };

    public WillCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized WillCountDownTimer start() {
        cancelled = false;
        // elapsedRealtime keeps counting in deep sleep and ignores changes to the wall clock.
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }
}
