/*
 * Places one-pixel stretch points at 2/5 of the width and half of the height, and derives the
 * padding from the bitmap's size.
 */
package app.imagecrop;

import android.graphics.Bitmap;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.effect.config.RegionConfig;

/**
 * Stretch points and padding at fixed fractions of the bitmap size
 */
public class OffsetPatchLayout extends NinePatchProcessor {

    @Override
    public RegionConfig computeLayout(Bitmap bitmap, RegionConfig.Builder builder) {
        MethodTracer.i(51336);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // For a 100x70 bitmap, l=40, t=35 and r=b=20, so the ranges are 40-41 and 35-36 and the
        // Bounds are (20, 40, 20, 20).
        int l = (int) (2f * width / 5);
        int t = (int) ((float) height / 2);
        int r = (int) ((float) width / 5) ;
        int b = (int) ((float) 2 * height / 7) ;

        RegionConfig regionConfig = builder.setPointsA(new RegionConfig.Point2(l, l + 1))
                .setPointsB(new RegionConfig.Point2(t, t +1 ))
                .setBounds(new RegionConfig.Bounds(r, l, b, b))
                .build();
        MethodTracer.o(51336);
        return regionConfig;
    }
}
