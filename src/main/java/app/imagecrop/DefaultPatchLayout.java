/*
 * Gives PatchLayoutBase its edge fractions: 2/5 of the width, half the height, and 0.23 and 0.43
 * of the width for the first two Bounds values.
 */
package app.imagecrop;

public class DefaultPatchLayout extends PatchLayoutBase {

    @Override
    public int computeLeftEdge(int width) {
        return (int) (2f * width / 5);
    }

    @Override
    public int computeTopEdge(int height) {
        return (int) ((float) height / 2);
    }

    @Override
    public int computeRightEdge(int width) {
        return (int) (2.3 * width / 10);
    }

    /**
     * Receives the width from PatchLayoutBase; a width of 200 gives 86.
     */
    @Override
    public int computeBottomEdge(int width) {
        return (int) (4.3 * width / 10);
    }
}
