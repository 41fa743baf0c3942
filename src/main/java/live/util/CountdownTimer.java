package live.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Counts down to a point in time, calling {@link #onTick2(long)} at regular
 * intervals along the way and {@link #onFinish2()} when the time is up.
 * <p>
 * The calls to {@link #onTick2(long)} are synchronized to this object so that
 * one call to {@link #onTick2(long)} won't ever occur before the previous
 * callback is complete.
 */
public abstract class CountdownTimer {

    /**
     * 毫秒倒计时的起始值
     */
    public final long startDelay;

    /**
     * 倒计时结束的时间点（elapsedRealtime）
     */
    public long endTime;

    /**
     * callback调用的间隔时间
     */
    public final long interval;

    public boolean cancelled = false;
    public boolean finished = false;


    /**
     * @param millisInFuture    毫秒倒计时的起始值
     * @param countDownInterval callback调用的间隔时间
     */
    public CountdownTimer(long millisInFuture, long countDownInterval) {
        // Intervals above 1000 ms add 15 ms to the restart duration. For example, 60000 with
        // interval 2000 gives 60015, while interval 1000 stays at 60000.
        this.startDelay = countDownInterval > 1000 ? millisInFuture + 15 : millisInFuture;
        this.interval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        MethodTracer.i(16758);
        cancelled = true;
        // Removing the pending message stops the tick chain. A tick already running under the lock
        // still finishes.
        handler.removeMessages(MSG);
        MethodTracer.o(16758);
    }

    /**
     * Start the countdown.
     */
    public final synchronized CountdownTimer start2(long delay) {
        MethodTracer.i(16756);
        cancelled = false;
        // A non-positive delay finishes at once, on the caller's thread, and schedules no ticks.
        if (delay <= 0) {
            onFinish2();
            MethodTracer.o(16756);
            return this;
        }
        // endTime uses elapsedRealtime, so wall-clock changes do not shift the countdown.
        endTime = SystemClock.elapsedRealtime() + delay;


        handler.removeMessages(MSG);
        handler.sendMessage(handler.obtainMessage(MSG));

        MethodTracer.o(16756);
        return this;
    }

    /**
     * Starts the countdown again from {@link #startDelay}.
     */
    public synchronized void restart() {
        MethodTracer.i(16757);
        start2(startDelay);
        MethodTracer.o(16757);
    }


    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick2(long millisUntilFinished);


    /**
     * Callback fired when the time is up.
     */

    public abstract void onFinish2();


    private static final int MSG = 1;

    /**
     * The handler binds to the Looper of the thread that builds the timer, and all ticks run on
     * that thread.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            MethodTracer.i(16755);
            // Holding the timer's lock serializes ticks with cancel and start2.
            synchronized (CountdownTimer.this) {
                if (cancelled || finished) {
                    MethodTracer.o(16755);
                    return;
                }
                final long millisLeft = endTime - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish2();
                    MethodTracer.o(16755);
                    return;
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick2(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + interval - SystemClock.elapsedRealtime();

                    // onTick took longer than one interval: skip ahead to the next interval
                    while (delay < 0) delay += interval;

                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
            MethodTracer.o(16755);
        }
    };
}
