/*
 * Mutable box for a single long value.
 */
package app.holder.value;

public final class LongHolder {
    public long value;

    public final long getValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = value;
    }
}
