/*
 * Plain mutable holder for count, byte and latency totals, a timestamp and an enabled flag that
 * defaults to true.
 */
package app.metrics;

public class Counters {
    public long totalCount;
    public long totalBytes;
    public long minLatency;
    public long maxLatency;
    public long sumLatency;
    public long lastTimestamp;
    public boolean enabled = true;
}
