/*
 * Holds one long fixed at construction, readable through the field or getValue.
 */
package live.comment;

public final class ImmutableLongValue {
    public final long value;
    public ImmutableLongValue(long value) {
        this.value = value;
    }

    public final long getValue() {
        return value;
    }

}
