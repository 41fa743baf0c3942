/*
 * Mutable box around one int, whose public value field can be written directly or read through the
 * final getValue.
 */
package model;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
