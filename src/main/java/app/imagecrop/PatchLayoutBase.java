package app.imagecrop;

import android.graphics.Bitmap;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.effect.config.RegionConfig;

/**
 * Calculate the background layout logic of the note plate. Use the RegionConfig object to represent the calculation result
 */
public abstract class PatchLayoutBase extends NinePatchProcessor {
    @Override
    public RegionConfig computeLayout(Bitmap bitmap, RegionConfig.Builder builder) {
        MethodTracer.i(51327);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int l = computeLeftEdge(width);
        int t = computeTopEdge(height);
        int r = computeRightEdge(width);
        int b = computeBottomEdge(width);
        // Top and bottom padding: 23/66 of the bitmap height
        int contentHeight = (int) (23 * height / 66f);
        // Each stretch region is one pixel wide (l to l+1, t to t+1), so only that column and row
        // scale. Height 66 gives padding 23; height 100 gives 34.
        RegionConfig regionConfig = builder.setPointsA(new RegionConfig.Point2(l, l + 1))
                .setPointsB(new RegionConfig.Point2(t, t + 1))
                .setBounds(new RegionConfig.Bounds(r, b, contentHeight, contentHeight))
                .build();
        MethodTracer.o(51327);
        return regionConfig;
    }

    /**
     * Subclasses receive the bitmap size in pixels and return pixel offsets.
     */
    public abstract int computeLeftEdge(int width);

    public abstract int computeTopEdge(int height);

    public abstract int computeRightEdge(int width);

    public abstract int computeBottomEdge(int width);
}
