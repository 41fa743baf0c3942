/*
 * Holds one int, fixed at construction and read through a getter.
 */
package live.seating;

public final class IntValueHolder {

    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
