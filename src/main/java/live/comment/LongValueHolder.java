/*
 * Holds one long in a public non-final field, so callers may overwrite it.
 */
package live.comment;

public class LongValueHolder {
    public long value;

    public LongValueHolder(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
