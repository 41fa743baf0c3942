package app.common;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids unique within the process and increasing: the current time in milliseconds, or one more
 * than the last id when called again within the same millisecond.
 */
public class IdGenerator {

    private static final AtomicLong LAST = new AtomicLong();

    public static long nextId() {
        while (true) {
            long last = LAST.get();
            long next = Math.max(System.currentTimeMillis(), last + 1);
            if (LAST.compareAndSet(last, next)) {
                return next;
            }
        }
    }
}
