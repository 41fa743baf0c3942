package common;

/**
 * Small helpers for the calling thread.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * Sleeps for millis; an interrupt ends the sleep early and is kept on the thread for its
     * owner to see.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
