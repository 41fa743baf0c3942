/*
 * Returns a new java.util.StringJoiner on each call, built with the given delimiter, prefix and
 * suffix.
 */
package app.util2;

import java.util.StringJoiner;

public abstract class StringJoinerFactory {
    public static StringJoiner newJoiner(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        return new StringJoiner(delimiter, prefix, suffix);
    }
}
