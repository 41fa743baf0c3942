/*
 * Watches tasks for running too long and logs where they were started from. post hands a runnable
 * to a single-thread executor, which runs it through runWithDetect. That method records the
 * current thread's stack and start time in pending under a new key, runs the task, then removes
 * the key. The monitor thread, started once by startMonitor, polls pending and logs any entry
 * older than timeoutMs, removing it so each entry is reported at most once. register, pollTimedOut
 * and unregister touch pending and nextKey only inside synchronized(this), because the task thread
 * and the monitor thread both use them.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BlockMonitor extends Thread {

    public final long timeoutMs;
    public boolean running = false;
    public final Map<Long, BlockInfo> pending = new HashMap<>();
    public long nextKey = 0L;
    /** Runs posted tasks one at a time, in the order they were posted. */
    public final ExecutorService queue = Executors.newSingleThreadExecutor();

    public BlockMonitor(long timeout) {
        this.timeoutMs = timeout;
    }

    /**
     * Stores the entry under the current nextKey and returns that key, or -1 if the put throws;
     * runWithDetect treats any negative key as not registered.
     */
    public final long register(BlockInfo blockInfo) {
        try {
            MethodTracer.i(67736);
            synchronized (this) {
                try {
                    long key = this.nextKey;
                    this.pending.put(Long.valueOf(key), blockInfo);
                    long followingKey = 1 + key;
                    this.nextKey = followingKey;
                    // Incrementing Long.MAX_VALUE overflows to Long.MIN_VALUE, so a negative next
                    // key is reset to 0 to keep returned keys non-negative.
                    if (followingKey < 0) {
                        this.nextKey = 0L;
                    }
                    return key;
                } catch (Exception unused) {
                    return -1L;
                }
            }
        } finally {
            MethodTracer.o(67736);
        }
    }

    /**
     * Returns and removes the first entry whose age is strictly greater than timeoutMs, or null if
     * there is none; HashMap order picks among several overdue entries. Example: timeoutMs 2000,
     * startTime 1000, now 3001 gives age 2001, so that entry is returned.
     */
    public final BlockInfo pollTimedOut() {
        try {
            MethodTracer.i(67739);
            long nowMillis = System.nanoTime() / 1000000;
            synchronized (this) {
                for (Map.Entry entry : this.pending.entrySet()) {
                    if (nowMillis - ((BlockInfo) entry.getValue()).startTime > this.timeoutMs) {
                        BlockInfo blockInfo = (BlockInfo) entry.getValue();
                        // Returning right after the removal means the iteration never continues
                        // over the changed map.
                        this.pending.remove(entry.getKey());
                        return blockInfo;
                    }
                }
                return null;
            }
        } finally {
            MethodTracer.o(67739);
        }
    }

    public static class BlockInfo {
        public long startTime;
        public StackTraceElement[] stackTrace;
        public String threadName;
        public long threadId;

        public BlockInfo() {
        }
    }

    /**
     * From runWithDetect this captures the task thread before the task starts, so the stack shows
     * the path into runWithDetect, not where the task later waits. On failure it returns null and
     * the task runs unmonitored.
     */
    public final BlockInfo captureBlockInfo() {
        MethodTracer.i(67735);
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            BlockInfo blockInfo = new BlockInfo();
            blockInfo.stackTrace = stackTrace;
            blockInfo.threadName = Thread.currentThread().getName();
            blockInfo.threadId = Thread.currentThread().getId();
            blockInfo.startTime = System.nanoTime() / 1000000;
            return blockInfo;
        } catch (Exception e) {
            e.printStackTrace();
            AudioLogger.logError("BlockDetector", "getRemberKey exception:" + e.toString());
            return null;
        } finally {
            MethodTracer.o(67735);
        }
    }

    /**
     * Frames up to and including the runWithDetect frame are skipped, so only its callers are
     * listed; if no frame matches, none are printed. Errors are logged, not thrown, so the monitor
     * loop keeps going.
     */
    public final void logBlock(BlockInfo blockInfo) {
        MethodTracer.i(67738);
        try {
            StringBuilder message = new StringBuilder("BlockMonitor check block,timeout:" + this.timeoutMs + "ms call, thread: " + blockInfo.threadName + "(" + blockInfo.threadId + "), stacks:\n");
            int i = 0;
            int inCallerFrames = 0;
            while (true) {
                StackTraceElement[] frames = blockInfo.stackTrace;
                if (i >= frames.length) {
                    break;
                }
                if (inCallerFrames != 0) {
                    message.append(frames[i].getClassName());
                    message.append(":");
                    message.append(blockInfo.stackTrace[i].getMethodName());
                    message.append("\n");
                } else if (frames[i].getClassName().equals(BlockMonitor.class.getName()) && blockInfo.stackTrace[i].getMethodName().equals("runWithDetect")) {
                    // only the frames of the caller of runWithDetect are printed
                    inCallerFrames = 1;
                }
                i++;
            }
            AudioLogger.logError("BlockDetector", message.toString());
        } catch (Exception e) {
            AudioLogger.logError("BlockDetector", "printBlockCallContext exception:" + e.toString());
        } finally {
            MethodTracer.o(67738);
        }
    }

    /**
     * Removing a key already taken by pollTimedOut changes nothing.
     */
    public final void unregister(long key) {
        try {
            MethodTracer.i(67737);
            synchronized (this) {
                try {
                    this.pending.remove(Long.valueOf(key));
                } catch (Exception unused) {
                }
            }
        } finally {
            MethodTracer.o(67737);
        }
    }

    /**
     * The running check keeps a repeat call from calling start() again, which Thread rejects for
     * an already started thread.
     */
    public void startMonitor() {
        MethodTracer.i(67731);
        if (this.running) {
            MethodTracer.o(67731);
            return;
        }
        this.running = true;
        start();
        MethodTracer.o(67731);
    }

    /** Queues the runnable on the task thread, where it runs under runWithDetect. */
    public void post(final Runnable runnable) {
        this.queue.execute(new Runnable() {
            public void run() {
                BlockMonitor.this.runWithDetect(runnable);
            }
        });
    }

    /**
     * The task is tracked only if captureBlockInfo succeeded and startMonitor has already set
     * running; otherwise it still runs but can never be reported.
     */
    public void runWithDetect(Runnable runnable) {
        MethodTracer.i(67733);
        BlockInfo blockInfo = captureBlockInfo();
        long key = -1;
        boolean registered = false;
        if (blockInfo != null && this.running) {
            key = register(blockInfo);
            if (key >= 0) {
                registered = true;
            }
        }
        try {
            runnable.run();
        } finally {
            // In finally so the entry is removed even when the task throws; a left-over entry
            // would later be reported as blocked.
            if (registered) {
                unregister(key);
            }
            MethodTracer.o(67733);
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        MethodTracer.i(67734);
        AudioLogger.logInfo("BlockDetector", "Monitor thread start");
        // Sleeps 300 ms only when nothing is overdue, so several overdue entries are logged back
        // to back and a block is seen up to about 300 ms after it passes timeoutMs.
        while (this.running) {
            BlockInfo timedOut = pollTimedOut();
            if (timedOut != null) {
                logBlock(timedOut);
            } else {
                try {
                    Thread.sleep(300L);
                } catch (InterruptedException unused) {
                    // the loop condition decides whether to keep running
                }
            }
        }
        AudioLogger.logInfo("BlockDetector", "Monitor thread stop");
        MethodTracer.o(67734);
    }
}
