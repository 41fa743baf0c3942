package crashutil;

/**
 * The value a crash report sends for a field that is empty.
 */
public final class Defaults {

    private Defaults() {
    }

    public static String getDefaultValue() {
        return "unknown";
    }
}
