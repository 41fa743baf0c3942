/*
 * Holds one long in a public field that callers can overwrite.
 */
package live.seating;

public class LongHolder {

    public long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
