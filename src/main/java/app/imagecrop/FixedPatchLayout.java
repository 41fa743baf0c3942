/*
 * Lays out each bitmap the same way, in raw pixels taken from two static fields rather than from
 * the bitmap's size.
 */
package app.imagecrop;

import android.graphics.Bitmap;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.effect.config.RegionConfig;

/**
 * Patch layout with image size represented by fixed value
 */
public class FixedPatchLayout extends NinePatchProcessor {

    /**
     * These are shared mutable statics, so changing them affects every layout computed afterwards;
     * with the defaults the first stretch range is 30 to 50.
     */
    public static int baseInset = 30;
    public static int stepSize = 20;

    @Override
    public RegionConfig computeLayout(Bitmap bitmap, RegionConfig.Builder builder) {
        MethodTracer.i(51328);
        int l = baseInset;

        RegionConfig result = builder.setPointsA(new RegionConfig.Point2(l, l + stepSize))
                .setPointsB(new RegionConfig.Point2(0, 1))
                .setBounds(new RegionConfig.Bounds(0, 0, 0, 0))
                .build();
        MethodTracer.o(51328);

        return result;
    }
}
