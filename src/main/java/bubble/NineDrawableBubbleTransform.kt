/*
 * Converts a decoded bubble bitmap into a nine-patch chunk and a resized bitmap, leaving the
 * numbers to subclasses. transform passes the bitmap's width to buildDivX, its height to buildDivY
 * and the whole bitmap to buildPadding, then builds the chunk. scale gets its output height from
 * getTargetWidth and keeps the source aspect ratio.
 */
package bubble

import android.graphics.Bitmap
import android.graphics.Matrix
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.bubble.bean.HYBubbleConfig
import com.zentezo.spider.bubble.bean.HYBubbleNineDrawablePatchChunk
import com.zentezo.spider.bubble.transform.HYBubbleINineDrawableTransform

abstract class NineDrawableBubbleTransform : HYBubbleINineDrawableTransform {

    /**
     * Adds divs and padding to the caller's builder in X, Y, padding order; the builder is used as
     * given and not reset first.
     */
    override fun transform(
        decodeBitmap: Bitmap,
        builder: HYBubbleNineDrawablePatchChunk.Builder,
        config: HYBubbleConfig
    ): HYBubbleNineDrawablePatchChunk {
        MethodTracer.i(91484)
        val chunk = builder
            .addDivX(buildDivX(config, decodeBitmap.width))
            .addDivY(buildDivY(config, decodeBitmap.height))
            .addPadding(buildPadding(config, decodeBitmap))
            .build()
        MethodTracer.o(91484)
        return chunk
    }

    override fun scale(decodeBitmap: Bitmap, config: HYBubbleConfig): Bitmap {
        MethodTracer.i(91485)
        val decodeBitmapWidth = decodeBitmap.width
        val decodeBitmapHeight = decodeBitmap.height
        // Width-to-height ratio; for a 200x100 bitmap this is 2.0.
        val decodeBitmapScale = decodeBitmapWidth / (decodeBitmapHeight * 1f)
        val pictureTargetWidth = this.getTargetWidth(config)
        val pictureTargetHeight = pictureTargetWidth
        // With a target of 60 and ratio 2.0 this gives 120, so the result is 120x60 and both scale
        // factors are 0.6; toInt truncates any fraction.
        val scaleWidth = (pictureTargetHeight * decodeBitmapScale.toDouble()).toInt()
        val scaleHeight = pictureTargetHeight
        val scaleX = scaleWidth / (decodeBitmapWidth * 1f)
        val scaleY = scaleHeight / (decodeBitmapHeight * 1f)
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)
        // Filtering is on, so the scaled pixels are smoothed rather than nearest-sampled.
        val scaleBitmap =
            Bitmap.createBitmap(
                decodeBitmap,
                0,
                0,
                decodeBitmapWidth,
                decodeBitmapHeight,
                matrix,
                true
            )
        MethodTracer.o(91485)
        return scaleBitmap
    }

    abstract fun buildDivY(
        config: HYBubbleConfig,
        imageHeight: Int
    ): Array<HYBubbleNineDrawablePatchChunk.Div>

    abstract fun buildDivX(
        config: HYBubbleConfig,
        imageWidth: Int
    ): Array<HYBubbleNineDrawablePatchChunk.Div>

    abstract fun buildPadding(
        config: HYBubbleConfig,
        decodeBitmap: Bitmap
    ): HYBubbleNineDrawablePatchChunk.Padding

    /**
     * Used by scale as the output height, not the width.
     */
    abstract fun getTargetWidth(config: HYBubbleConfig): Int

}
