/*
 * Turns an SVGA video entity into per-frame lists of sprite holders and computes the scale matrix
 * used for drawing. getActiveSprites reuses holders from a pool sized to the sprite count (at
 * least 1), so callers should pass each list to recycleSprites once done. draw only computes the
 * matrix from the canvas size, the video size and the scale type.
 */
package svga.render

import android.graphics.Canvas
import android.widget.ImageView
import app.util4.ImageScaleCalculator
import app.util4.ObjectPool
import com.opensource.svgaplayer.SVGAVideoEntity
import svga.model.FrameInfo

open class SvgaRenderer(private val videoItem: SVGAVideoEntity) {

    val entity: SVGAVideoEntity get() = videoItem

    val drawer = ImageScaleCalculator()

    private val spritePool = ObjectPool<SpriteHolder>(
        maxOf(1, videoItem.spriteList.size)
    )

    inner class SpriteHolder(
        var imageKey: String? = null,
        var name: String? = null,
        transform: FrameInfo? = null
    ) {
        // Reading transform while it is null throws, so a holder must be given a frame before use.
        var transform: FrameInfo? = transform
            get() = field!!
    }

    fun getActiveSprites(frame: Int): List<SpriteHolder> {
        return entity.spriteList
            .mapNotNull { sprite ->
                if (frame < 0 || frame >= sprite.frames.size) return@mapNotNull null

                val imageKey = sprite.imageKey
                // Matte sprites are always kept; other sprites only while visible in this frame
                if (imageKey != null && (imageKey.endsWith(".matte") || sprite.frames[frame].alpha > 0.0)) {
                    // An empty pool yields null, so a fresh holder is made.
                    val holder = spritePool.acquire() ?: SpriteHolder()
                    holder.imageKey = sprite.matteKey
                    holder.name = sprite.imageKey
                    holder.transform = sprite.frames[frame]
                    return@mapNotNull holder
                }
                return@mapNotNull null
            }
    }

    fun recycleSprites(sprites: List<SpriteHolder>) {
        sprites.forEach { spritePool.release(it) }
    }

    open fun draw(canvas: Canvas, frame: Int, scaleType: ImageView.ScaleType) {
        drawer.computeMatrix(
            canvas.width,
            canvas.height,
            videoItem.videoSize.width.toFloat(),
            videoItem.videoSize.height.toFloat(),
            scaleType
        )
    }
}
