/*
 * Clock backed by System.nanoTime, a monotonic value for measuring elapsed intervals rather than
 * wall-clock time.
 */
package app.dispatch;

public final class NanoClock extends Clock {
    public static final NanoClock INSTANCE = new NanoClock();

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }
}
