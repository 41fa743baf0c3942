/*
 * Immutable wrapper around a single long, readable through the public final field or through
 * getValue.
 */
package common.value;

public final class LongValueHolder {
    public final long value;

    public LongValueHolder(long j) {
        this.value = j;
    }

    public final long getValue() {
        return this.value;
    }
}
