/*
 * Builds a nine-patch layout whose stretchable region is a single pixel column and a single pixel
 * row at the centre of the bitmap.
 */
package app.imagecrop

import android.graphics.Bitmap
import app.effect.config.RegionConfig
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class CenterCrop2 : NinePatchProcessor() {
    override fun computeLayout(
        bitmap: Bitmap,
        builder: RegionConfig.Builder
    ): RegionConfig {
        MethodTracer.i(47808);
        val w = bitmap.width
        val h = bitmap.height

        // For example, width 101 gives hStart 50 and hEnd 51.
        val hStart = (w * 0.5f).toInt()
        val hEnd   = hStart + 1

        val vStart = (h * 0.5f).toInt()
        val vEnd   = vStart + 1

        val config = builder
            .setPointsA(RegionConfig.Point2(hStart, hEnd))
            .setPointsB(RegionConfig.Point2(vStart, vEnd))
            .build()
        MethodTracer.o(47808);
        return config
    }
}
