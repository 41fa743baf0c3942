/*
 * Accumulates a byte count and a running total under the object's lock, taking the start time from
 * the uptime clock on the first addition.
 */
package sdk.core;

import android.os.SystemClock;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 记录数据量及开始时间
 */
public class UsageStats {

    /**
     * 开始时间
     */
    public long startTime;

    /**
     * 累计的数据量
     */
    public long bytes;

    /**
     * 累计的总量
     */
    public long totalBytes;

    /**
     * 累加数据量，首次调用时记录开始时间
     */
    public synchronized void addBytes(long bytes) {
        MethodTracer.i(64875);
        // A zero startTime means nothing has been recorded yet. For example, a first addBytes(512)
        // sets startTime and leaves both bytes and totalBytes at 512.
        if (startTime == 0L) {
            startTime = SystemClock.uptimeMillis();
        }

        this.bytes += bytes;
        totalBytes += bytes;
        MethodTracer.o(64875);
    }
}
