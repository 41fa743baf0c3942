package crashutil;

/**
 * Turns crash stack text into the log type of its report, so equal stacks share one type.
 */
public final class StringHashUtil {

    private StringHashUtil() {
    }

    /** 0 for null or empty text. */
    public static int hash(String text) {
        return text == null ? 0 : text.hashCode();
    }

    public static int getHash(String text) {
        return hash(text);
    }
}
