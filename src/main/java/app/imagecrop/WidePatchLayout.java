/*
 * Uses DefaultPatchLayout's proportions, but with the left stretch point at 3/5 of the width and
 * the two width-based Bounds fractions swapped to 0.43 and 0.23.
 */
package app.imagecrop;

public class WidePatchLayout extends PatchLayoutBase {

    @Override
    public int computeLeftEdge(int width) {
        return (int) (3f * width / 5);
    }

    @Override
    public int computeTopEdge(int height) {
        return (int) ((float) height / 2);
    }

    @Override
    public int computeRightEdge(int width) {
        // A width of 200 gives 86.
        return (int) (4.3 * width / 10);
    }

    @Override
    public int computeBottomEdge(int width) {
        return (int) (2.3 * width / 10);
    }
}
