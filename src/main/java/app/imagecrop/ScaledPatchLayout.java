/*
 * Puts the stretch points at fixed fractions of the bitmap and takes the first two Bounds values
 * from dp sizes.
 */
package app.imagecrop;

import android.graphics.Bitmap;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.effect.config.RegionConfig;
import ui.util.ScreenUtils;

/**
 * Stretch points at fixed fractions of the bitmap, padding in dp
 */
public class ScaledPatchLayout extends NinePatchProcessor {

    @Override
    public RegionConfig computeLayout(Bitmap bitmap, RegionConfig.Builder builder) {
        MethodTracer.i(51335);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // For a 100x50 bitmap, l=60 and t=35, giving the ranges 60-61 and 35-36; the first two
        // Bounds values come from 40dp and 30dp and the last two are 0.
        int l = (int) (3f * width / 5);
        int t = (int) (7f * height / 10);
        int r = ScreenUtils.dpToPx(40.0F);
        int b = ScreenUtils.dpToPx(30.0F);

        RegionConfig regionConfig = builder.setPointsA(new RegionConfig.Point2(l, l + 1))
                .setPointsB(new RegionConfig.Point2(t, t + 1))
                .setBounds(new RegionConfig.Bounds(r, b, 0, 0))
                .build();
        MethodTracer.o(51335);
        return regionConfig;
    }
}
