package app.tracer;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import app.common.Logger2;

/**
 * Bookkeeping for DbProvider: how many transactions each owner has open, and which cursors were
 * handed out for which table or statement, so a leaked transaction or cursor can be traced back.
 */
public class DbTracer {
    public static final DbTracer INSTANCE = new DbTracer();

    /** Open transactions per "owner#tag". */
    public final Map<String, Integer> openTransactions = new HashMap<>();

    /** Cursors handed out and not yet collected, with the table or statement they came from. */
    public final Map<Cursor, String> cursors = new WeakHashMap<>();

    public static DbTracer getInstance() {
        return INSTANCE;
    }

    public synchronized void startTransactionCount(Class ownerClass, String tag) {
        String key = keyOf(ownerClass, tag);
        Integer count = openTransactions.get(key);
        openTransactions.put(key, count == null ? 1 : count + 1);
    }

    public synchronized void endTransactionCount(Class ownerClass, String tag) {
        String key = keyOf(ownerClass, tag);
        Integer count = openTransactions.get(key);
        if (count == null) {
            Logger2.warn("DbTracer end without start: %s", key);
        } else if (count <= 1) {
            openTransactions.remove(key);
        } else {
            openTransactions.put(key, count - 1);
        }
    }

    public synchronized void getNewCursor(String source, Cursor cursor) {
        if (cursor != null) {
            cursors.put(cursor, source);
        }
    }

    private static String keyOf(Class ownerClass, String tag) {
        return (ownerClass == null ? "null" : ownerClass.getName()) + "#" + tag;
    }
}
