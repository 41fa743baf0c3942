/*
 * Turns an SVGA video entity into sprite lists for one frame, and computes canvas scaling.
 * buildSprites fills Sprite objects with a layer's image key, name and transform, reusing them
 * from the pool when it has one. Callers hand finished lists back through recycleSprites. draw
 * only passes the canvas size and scale type to the shared ScaleCalculator.
 */
package svga.drawer

import android.graphics.Canvas
import android.widget.ImageView
import layout.FrameTransform
import com.opensource.svgaplayer.SVGAVideoEntity
import ui.scale.ScaleCalculator
import scale.SpritePool

open class SvgaDrawer(
    val videoItem: SVGAVideoEntity
) {

    val renderer = ScaleCalculator()

    /**
     * Pool capacity follows the number of entries in videoItem.q(), and is never below 1.
     */
    private val pool = SpritePool<Sprite>(maxOf(1, videoItem.q().size))

    @Suppress("UNUSED_PARAMETER")
    open fun draw(canvas: Canvas, frameIndex: Int, scaleType: ImageView.ScaleType) {
        renderer.applyScaleType(
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            videoItem.s().b().toFloat(),
            videoItem.s().a().toFloat(),
            scaleType
        )
    }

    fun recycleSprites(sprites: List<Sprite>) {
        for (s in sprites) pool.release(s)
    }

    fun buildSprites(frameIndex: Int): List<Sprite> {
        val out = mutableListOf<Sprite>()
        val sprites = videoItem.q()
        for (s in sprites) {
            // A frame index out of range, or a layer with a null name, yields no sprite.
            val sprite = if (frameIndex >= 0 && frameIndex < s.frames.size) {
                val key = s.name
                // Matte layers are always kept; other sprites only when visible in this frame
                if (key != null && (key.endsWith(".matte") || !(s.frames[frameIndex].alpha <= 0.0))) {
                    (pool.acquire() ?: Sprite()).apply {
                        imageKey = s.imageKey
                        name = s.name
                        frameTransform = s.frames[frameIndex]
                    }
                } else null
            } else null
            if (sprite != null) out.add(sprite)
        }
        return out
    }

    class Sprite(
        var imageKey: String? = null,
        var name: String? = null,
        var frameTransform: FrameTransform? = null
    ) {
        /**
         * Reading this throws NullPointerException until frameTransform is set; buildSprites
         * always sets it.
         */
        val frame: FrameTransform
            get() = frameTransform!!
    }
}
