/*
 * Immutable holder for two ints exposed both as public final fields and through getFirst and
 * getSecond.
 */
package app.util4;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int firstValue, int secondValue) {
        this.first = firstValue;
        this.second = secondValue;
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }
}
