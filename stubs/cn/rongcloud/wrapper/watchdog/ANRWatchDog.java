// Stand-in for the IM SDK's ANRWatchDog: a daemon thread that posts a tick to the main thread
// every few seconds and tells its listener (b_2) when a tick was not run in time, once per stall.
package cn.rongcloud.wrapper.watchdog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ANRWatchDog extends Thread {
    private static final long INTERVAL_MS = 5000;

    private final b_2 listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ticked;

    public ANRWatchDog(b_2 listener, Context context) {
        super("ANRWatchDog");
        this.listener = listener;
        setDaemon(true);
    }

    @Override
    public void run() {
        boolean reported = false;
        while (!isInterrupted()) {
            ticked = false;
            mainHandler.post(() -> ticked = true);
            try {
                Thread.sleep(INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
            if (!ticked && !reported) {
                reported = true;
                listener.a(Looper.getMainLooper().getThread().getStackTrace());
            } else if (ticked) {
                reported = false;
            }
        }
    }
}
