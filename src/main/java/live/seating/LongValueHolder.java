/*
 * Holds one long in a public final field set once at construction.
 */
package live.seating;

public final class LongValueHolder {

    public final long value;

    public LongValueHolder(long value) {
        this.value = value;
    }
}
