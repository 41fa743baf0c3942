/*
 * Integer helpers: a low-bit parity test that also works for negatives, and a priority check.
 */
package picasso;

public abstract class IntUtils {

    public static boolean isEven(final int value) {
        return (value & 1) == 0;
    }

    public static int normalizePriority(final int priority) {
        switch (priority) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                // throw null raises a NullPointerException, so only 1 and 2 are accepted.
                throw null;
        }
    }

}
