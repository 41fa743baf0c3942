/*
 * Groups the shared state of a log buffer: an unbounded queue of entries, a lock with its notEmpty
 * condition, counters, a stop flag and two date formats.
 */
package app.log2;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 日志缓冲区管理类
 */
public class LogBuffer {

    /** 日志缓冲队列 */
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue<>();

    /**
     * Both formats use Locale.US, so digits stay ASCII on any device locale; the file-name pattern
     * separates its fields only with hyphens, with no spaces or colons.
     */
    public final SimpleDateFormat fileNameFormat;
    public final SimpleDateFormat timestampFormat;

    public final AtomicLong sequence = new AtomicLong(0);

    public final ReentrantLock lock = new ReentrantLock();
    public final Condition notEmpty = lock.newCondition();

    public long pendingBytes = 0;

    public volatile boolean stopped = false;

    public int droppedCount = 0;

    public long lastRollTime = -1;

    {
        fileNameFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
        timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }
}
