/*
 * Keeps a reference count per string key, used as a file lock around uploads. acquire creates or
 * increments the key's AtomicInteger under the counts monitor and never blocks. release decrements
 * the counter. When it reaches zero, release unparks any thread registered for that key in
 * threads, then drops the counter from the map. Each acquire must be matched by exactly one
 * release, or the entry never reaches zero and is never removed.
 */
package app.upload.sync;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

/**
 * 按键计数器
 */
public class KeyedRefCounter {

    public static final long LOCK_WAIT_NANOS = TimeUnit.MILLISECONDS.toNanos(100);

    /**
     * 计数容器
     */
    public final Map counts;
    /**
     * 线程容器
     */
    public final Map threads;

    public KeyedRefCounter() {
        this(new HashMap<String, AtomicInteger>(), new HashMap<String, Thread>());
    }

    public KeyedRefCounter(Map<String, AtomicInteger> counts, Map<String, Thread> threads) {
        this.counts = counts;
        this.threads = threads;
    }

    /**
     * 释放
     *
     * @param id key
     */
    public void release(String id) {
        MethodTracer.i(64782);
        AtomicInteger count;
        // The counter is looked up under the lock but decremented outside it, relying on
        // AtomicInteger for the count itself. A key with no entry makes release do nothing.
        synchronized (counts) {
            count = (AtomicInteger) counts.get(id);
        }
        // If the count goes to 0, unpark any parked thread.
        // Once removed from the map, a later acquire starts a new AtomicInteger with count 0.
        if (count != null) {
            // Only the step to zero triggers cleanup. For example, two acquires followed by two
            // releases go 2, 1, 0, and only the second release enters this block.
            if (count.decrementAndGet() == 0) {
                Thread thread;
                // The thread is removed under the threads lock, so another release reaching zero
                // later cannot find and unpark it again.
                synchronized (threads) {
                    thread = (Thread) threads.get(id);
                    if (thread != null) {
                        threads.remove(id);
                    }
                }

                if (thread != null) {
                    count.toString();
                    LockSupport.unpark(thread);
                }

                synchronized (counts) {
                    // Rechecks both the value and the identity of the entry. A concurrent acquire
                    // may have incremented this counter again, or the key may already map to a
                    // newer counter; in either case the entry must stay.
                    if (count.get() == 0 && counts.get(id) == count) {
                        counts.remove(id);
                    }
                }
            }
        }
        MethodTracer.o(64782);
    }

    /**
     * 锁定Key
     *
     * @param id key
     */
    public void acquire(String id) {
        MethodTracer.i(64781);
        AtomicInteger count;
        synchronized (counts) {
            count = (AtomicInteger) counts.get(id);
            if (count == null) {
                // A new key starts at 0 and is incremented at once, so it holds 1 after its first
                // acquire.
                count = new AtomicInteger(0);
                counts.put(id, count);
            }
            count.incrementAndGet();
        }
        MethodTracer.o(64781);
    }
}
