/*
 * Builds a layout that ignores the bitmap's size: the first stretch range is one pixel starting at
 * 64dp, the second covers pixels 0 to 1, and only the first Bounds value, 38dp, is non-zero.
 */
package app.imagecrop;

import android.graphics.Bitmap;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.effect.config.RegionConfig;
import ui.util.ScreenUtils;

public class CompactPatchLayout extends NinePatchProcessor{

    @Override
    public RegionConfig computeLayout(Bitmap bitmap, RegionConfig.Builder builder) {
        MethodTracer.i(51337);
        int l = ScreenUtils.dpToPx(64.0F);

        int r = ScreenUtils.dpToPx(38.0F);

        // The bitmap is not consulted, so the ranges are the same for any image.
        RegionConfig regionConfig = builder.setPointsA(new RegionConfig.Point2(l, l + 1))
                .setPointsB(new RegionConfig.Point2(0, 1 ))
                .setBounds(new RegionConfig.Bounds(r, 0, 0, 0))
                .build();
        MethodTracer.o(51337);
        return regionConfig;
    }
}
