// Stand-in for the face verification SDK's CountdownUpdater: a once-a-second countdown on the main thread; e creates and starts it, b pauses, d resumes, a stops.
package com.dtf.face.utils;

import android.os.Handler;
import android.os.Looper;

public class CountdownUpdater {
    /** Told of each second left and of the end. */
    public interface Callback {
        void onCountDownUpdate(int remainingSeconds);

        void onCountdownCompleted();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Callback callback;
    private int remaining;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            remaining--;
            if (remaining <= 0) {
                running = false;
                callback.onCountDownUpdate(0);
                callback.onCountdownCompleted();
            } else {
                callback.onCountDownUpdate(remaining);
                handler.postDelayed(this, 1000L);
            }
        }
    };

    private CountdownUpdater(int seconds, Callback callback) {
        this.remaining = seconds;
        this.callback = callback;
    }

    /** Creates a countdown of the given seconds and starts it. */
    public static CountdownUpdater e(int seconds, Callback callback) {
        CountdownUpdater updater = new CountdownUpdater(seconds, callback);
        updater.d();
        return updater;
    }

    /** Stops for good. */
    public void a() {
        running = false;
        remaining = 0;
        handler.removeCallbacks(tick);
    }

    /** Pauses. */
    public void b() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Resumes (or starts) while time is left. */
    public void d() {
        if (running || remaining <= 0) {
            return;
        }
        running = true;
        handler.postDelayed(tick, 1000L);
    }
}
