/*
 * Lazily starts one background HandlerThread and exposes a Handler on its looper, giving the
 * notification code a single serial work queue. getInstance is synchronized, so concurrent first
 * calls create only one thread. It starts the thread before initHandler because a thread that has
 * not started has no looper.
 */
package app.notification;

import android.os.Handler;
import android.os.HandlerThread;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.Logger2;

public class NotificationThread extends HandlerThread {
    public static NotificationThread instance;
    public Handler handler;

    public NotificationThread() {
        // The thread is named after this class's canonical name.
        super(NotificationThread.class.getCanonicalName());
    }

    public static final synchronized NotificationThread getInstance() {
        MethodTracer.i(48424);
        if (instance == null) {
            instance = new NotificationThread();
            instance.start();
            instance.initHandler();
        }
        NotificationThread notificationThread = instance;
        MethodTracer.o(48424);
        return notificationThread;
    }

    public Handler getHandler() {
        return handler;
    }

    public final void initHandler() {
        MethodTracer.i(48425);
        // getLooper blocks until the started thread has prepared its looper and returns null if
        // the thread was never started, so this must run after start().
        handler = new Handler(getLooper());
        Logger2.log("method:init() finish");
        MethodTracer.o(48425);
    }
}
