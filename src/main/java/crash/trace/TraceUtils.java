package crash.trace;

/**
 * Cuts the main thread's block out of an ANR thread dump.
 */
public final class TraceUtils {

    private TraceUtils() {
    }

    /**
     * The block from the "main" thread's header to the blank line after it; null for null text,
     * "" when the dump has no main thread.
     */
    public static String getMainTrace(String threads) {
        if (threads == null) {
            return null;
        }
        int start = threads.indexOf("\"main\"");
        if (start < 0) {
            return "";
        }
        int end = threads.indexOf("\n\n", start);
        return end < 0 ? threads.substring(start) : threads.substring(start, end);
    }
}
