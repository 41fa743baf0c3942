package picasso;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Keeps a message going round the looper every second, so a finished message's references are
     * not held by an idle thread.
     */
    public static void prepareLooper(Looper looper) {
        Handler handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                sendMessageDelayed(obtainMessage(), 1000);
            }
        };
        handler.sendMessageDelayed(handler.obtainMessage(), 1000);
    }

    /**
     * Makes the executor's worker threads, which run at background priority.
     */
    public static class WorkerThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(final Runnable r) {
            return new Thread(new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    r.run();
                }
            }, "SudPicasso-Worker");
        }
    }
}
