// Stand-in for the game SDK's (tech.renlefen.gip, served by no registry) thread helper: runs a task
// on the main thread.
package tech.renlefen.gip.base;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postUITask(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
