package app.util4;

/**
 * Immutable four-double holder; left and top are read only through the public fields.
 */
public final class DoubleQuad {
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public DoubleQuad(double d, double d2, double d3, double d4) {
        this.left = d;
        this.top = d2;
        this.right = d3;
        this.bottom = d4;
    }

    public final double getBottom() {
        return this.bottom;
    }

    public final double getRight() {
        return this.right;
    }
}
