/*
 * Abstract source of nanosecond time readings, letting callers swap implementations.
 */
package app.dispatch;

public abstract class Clock {
    public abstract long nanoTime();
}
