/*
 * Holds one long set once in the constructor; the final field blocks later writes.
 */
package live.comment;

public final class ReadOnlyLongValue {
    public final long value;

    public ReadOnlyLongValue(long value) {
        this.value = value;
    }

    public final long getValue() {
        return value;
    }

}
