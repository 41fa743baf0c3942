/*
 * Uncaught-exception handler whose callback ignores both the thread and the throwable.
 */
package fm.lizhi.testing.lzcoco.core;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable e) {
    }
}
