/*
 * Immutable holder for four doubles named as rectangle edges. Only bottom and right have getters;
 * left and top are read through the public final fields.
 */
package app.util4;

public final class DoubleQuad {
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    /**
     * Stores the values as given, with no check that left <= right or top <= bottom.
     */
    public DoubleQuad(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final double getBottom() {
        return this.bottom;
    }

    public final double getRight() {
        return this.right;
    }
}
