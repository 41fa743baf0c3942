/*
 * Process-wide publish/subscribe hub keyed by strings. Observers register into a set per key.
 * post() queues a runnable on the main-thread handler, which later calls onNotify on a snapshot of
 * that key's observers. The single instance comes from a holder class that is initialised on first
 * use. removeObservers drops every observer whose getObserverContext is the given Context object,
 * across all keys in one pass.
 */
package app.notification;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.notification.NotificationObserver;

import java.util.HashMap;
import java.util.HashSet;

import app.common.Logger2;
import app.common.MainThread2;
import common.StringUtils;

public class NotificationCenter {
    /**
     * Each key maps to a set, so one observer is held once per key however often it registers.
     * Keys stay in the map even after their set becomes empty.
     */
    public HashMap<String, HashSet<NotificationObserver>> observers = new HashMap<>();

    public static NotificationCenter getInstance() {
        return InstanceHolder.getInstance();
    }

    public void addObserver(String key, NotificationObserver notificationObserver) {
        MethodTracer.i(48415);
        if (StringUtils.isEmpty(key) || notificationObserver == null) {
            MethodTracer.o(48415);
            return;
        }
        if (!observers.containsKey(key)) {
            observers.put(key, new HashSet());
        }
        if (!observers.get(key).contains(notificationObserver)) {
            observers.get(key).add(notificationObserver);
        }
        MethodTracer.o(48415);
    }

    public void removeObserver(String key, NotificationObserver notificationObserver) {
        MethodTracer.i(48416);
        // An unknown key, or an observer not in the set, makes this a no-op.
        if (observers.get(key) != null) {
            observers.get(key).remove(notificationObserver);
        }
        MethodTracer.o(48416);
    }

    public void removeObservers(Context obserContext) {
        MethodTracer.i(48417);
        Logger2.logFormat("removeObserver context");
        if (obserContext == null) {
            MethodTracer.o(48417);
            return;
        }
        // Both the map and each set are copied before iterating, because removeObserver changes
        // the live sets and iterating them directly would throw ConcurrentModificationException.
        HashMap<String, HashSet<NotificationObserver>> observersClone = new HashMap<>(observers);
        for (String key : observersClone.keySet()) {
            HashSet<NotificationObserver> notificationObservers = new HashSet<>(observersClone.get(key));
            for (NotificationObserver notificationObserver : notificationObservers) {
                if (notificationObserver != null) {
                    // Matches by reference, so only observers that return this exact Context
                    // object are removed.
                    if (obserContext == notificationObserver.getObserverContext()) {
                        removeObserver(key, notificationObserver);
                    }
                }
            }
        }
        MethodTracer.o(48417);
    }

    public void post(String key) {
        MethodTracer.i(48418);
        post(key, null);
        MethodTracer.o(48418);
    }

    public void post(String key, Object obj) {
        MethodTracer.i(48419);
        // Delivery is always deferred to a later main-thread message, even when post is called on
        // the main thread, so observers never run inside post itself.
        MainThread2.handler.post(new NotifyRunnable(key, obj));
        MethodTracer.o(48419);
    }

    // The name callers use for post.
    public void postNotification(String key) {
        post(key);
    }

    public void postNotification(String key, Object obj) {
        post(key, obj);
    }

    public class NotifyRunnable implements Runnable {
        public String key;
        public Object obj;

        public NotifyRunnable(String key, Object obj) {
            this.key = key;
            this.obj = obj;
        }

        @Override
        public void run() {
            MethodTracer.i(48414);
            HashSet<NotificationObserver> notificationObservers = null;
            // A missing or empty set means nothing is delivered. The copy lets an observer add or
            // remove observers inside onNotify without disturbing this loop.
            if (null != observers.get(key) && !observers.get(key).isEmpty()) {
                try {
                    notificationObservers = new HashSet<>(observers.get(key));
                } catch (Exception e) {
                    notificationObservers = null;
                }
            }
            if (null != notificationObservers) {
                for (NotificationObserver notificationObserver : notificationObservers) {
                    Logger2.logFormat("NotificationCenter key=%s,obj=%s,notificationObserver=%s", key, obj, notificationObserver);
                    // obj is null when the notification came through post(key).
                    notificationObserver.onNotify(key, obj);
                }
            }
            MethodTracer.o(48414);
        }
    }

    /**
     * The static final field is set when this class is first initialised. The JVM does that once
     * and thread-safely, on the first getInstance call.
     */
    public abstract static class InstanceHolder {
        public static final NotificationCenter instance = new NotificationCenter();

        public static NotificationCenter getInstance() {
            return instance;
        }
    }
}
