/*
 * Mutable wrapper around one boolean that can be reassigned after construction.
 */
package gift;

public final class BoolFlag {
    public boolean value;

    public BoolFlag(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }
}
