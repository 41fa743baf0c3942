package app.storage;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Collects changed items and hands each one to every listener on the looper that listener was
 * added with. While a transaction is open, notifyListeners only holds the changes back; they go
 * out when the outermost transaction ends.
 */
public abstract class ListenerDispatcher {

    public final Map<Object, Handler> listeners = new ConcurrentHashMap<>();
    public final LinkedHashSet<Object> changed = new LinkedHashSet<>();
    public int transactionDepth;

    /**
     * Delivers one changed item to one listener; runs on the listener's looper.
     */
    public abstract void dispatch(Object listener, Object item);

    public void addListener(Object listener, Looper looper) {
        if (listener == null) {
            return;
        }
        listeners.put(listener, new Handler(looper != null ? looper : Looper.getMainLooper()));
    }

    public void removeListener(Object listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public synchronized void markChanged(Object item) {
        if (item != null) {
            changed.add(item);
        }
    }

    public synchronized void onTransactionBegin() {
        transactionDepth++;
    }

    public void onTransactionEnd() {
        synchronized (this) {
            if (transactionDepth > 0) {
                transactionDepth--;
            }
            if (transactionDepth > 0) {
                return;
            }
        }
        notifyListeners();
    }

    /**
     * Sends every item marked so far to every listener and forgets the items; does nothing while a
     * transaction is open.
     */
    public void notifyListeners() {
        final List<Object> items;
        synchronized (this) {
            if (transactionDepth > 0 || changed.isEmpty()) {
                return;
            }
            items = new ArrayList<>(changed);
            changed.clear();
        }
        for (final Map.Entry<Object, Handler> entry : listeners.entrySet()) {
            entry.getValue().post(new Runnable() {
                @Override
                public void run() {
                    // A listener removed after the post gets nothing.
                    if (!listeners.containsKey(entry.getKey())) {
                        return;
                    }
                    for (Object item : items) {
                        dispatch(entry.getKey(), item);
                    }
                }
            });
        }
    }
}
