/*
 * Builds a nine-patch layout that stretches one pixel column at 3/5 of the width and one row at
 * half the height.
 */
package app.imagecrop

import android.graphics.Bitmap
import app.effect.config.RegionConfig
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import ui.util.ScreenUtils

/**
 * 内边距裁切
 */
class PaddedCrop : NinePatchProcessor() {
    override fun computeLayout(
        bitmap: Bitmap,
        builder: RegionConfig.Builder
    ): RegionConfig {
        MethodTracer.i(47809);
        val w = bitmap.width
        val h = bitmap.height

        // For example, width 200 gives 600 / 5.0 = 120, so the column is 120 to 121.
        val hStart = (w * 3 / 5.0f).toInt()
        val hEnd   = hStart + 1

        val vStart = (h * 0.5f).toInt()
        val vEnd   = vStart + 1

        // Horizontal padding is a fixed 10dp whatever the bitmap size, and vertical padding is
        // zero.
        val leftPad   = ScreenUtils.dpToPx(10f)
        val rightPad   = ScreenUtils.dpToPx(10f)
        val topPad        = 0
        val bottomPad            = 0

        val config = builder
            .setPointsA(RegionConfig.Point2(hStart, hEnd))
            .setPointsB(RegionConfig.Point2(vStart, vEnd))
            .setBounds(RegionConfig.Bounds(leftPad, rightPad, topPad, bottomPad))
            .build()

        MethodTracer.o(47809);
        return config
    }
}
