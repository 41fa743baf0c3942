/*
 * requireNull throws ClassCastException for any non-null argument and returns normally only for
 * null.
 */
package picasso;

public abstract class CastUtils {

    public static void requireNull(final Object o) {
        if (o != null) {
            throw new ClassCastException();
        }
    }
}
