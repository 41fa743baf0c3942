/*
 * Builds a nine-patch layout that stretches one pixel column at 7/20 of the width and one row at
 * half the height, with padding bounds taken from fractions of the bitmap plus small dp offsets.
 */
package app.imagecrop

import android.graphics.Bitmap
import app.effect.config.RegionConfig
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import ui.util.ScreenUtils

/**
 * 内嵌裁切
 */
class InsetCrop : NinePatchProcessor() {
    override fun computeLayout(
        bitmap: Bitmap,
        builder: RegionConfig.Builder
    ): RegionConfig {
        MethodTracer.i(47810);
        val w = bitmap.width
        val h = bitmap.height

        // The multiplication is integer; for example, width 200 gives 1400 / 20.0 = 70, so the
        // column is 70 to 71.
        val hStart = (w * 7 / 20.0f).toInt()
        val hEnd   = hStart + 1

        val vStart = (h * 0.5f).toInt()
        val vEnd   = vStart + 1

        // 边距
        val leftPad   = (w / 5.0f).toInt() + ScreenUtils.dpToPx(2f)
        // Width 200 gives 60 plus 4dp in pixels.
        val rightPad  = (w * 3 / 10.0f).toInt() + ScreenUtils.dpToPx(4f)
        val topPad    = (h * 2 / 7.0f).toInt() + ScreenUtils.dpToPx(4f)
        // Vertical padding is symmetric.
        val bottomPad = topPad

        val config = builder
            .setPointsA(RegionConfig.Point2(hStart, hEnd))
            .setPointsB(RegionConfig.Point2(vStart, vEnd))
            .setBounds(RegionConfig.Bounds(leftPad, rightPad, topPad, bottomPad))
            .build()

        MethodTracer.o(47810);
        return config
    }
}
