package base;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper, for posting work to the main thread.
 */
public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
