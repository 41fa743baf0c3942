/*
 * Immutable holder for three floats; x and y have getters, while z is read only through its public
 * final field.
 */
package app.util4;

public final class FloatTriple {
    public final float x;
    public final float y;
    public final float z;

    /**
     * Arguments are stored in order as x, y and z.
     */
    public FloatTriple(float f, float f2, float f3) {
        this.x = f;
        this.y = f2;
        this.z = f3;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }
}
