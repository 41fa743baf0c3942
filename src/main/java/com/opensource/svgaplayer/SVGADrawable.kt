/*
 * Renders one frame of an SVGAVideoEntity at a time, passing the frame index and scale type to a
 * FrameDrawer built from the entity and a DynamicItem. The frame and cleared setters invalidate
 * only when the value changes, and draw does nothing while cleared. The audio methods stop each
 * sound id recorded on the entity's audio list, and clearAudio also resets those entries and
 * clears the entity.
 */
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import svga.render.FrameDrawer

class SVGADrawable : Drawable {
    private val videoItem: SVGAVideoEntity
    private val frameDrawer: FrameDrawer
    private var currentFrame = 0
    private val dynamicItem: DynamicItem
    /**
     * Starts true, so nothing is drawn until setCleared(false) is called.
     */
    private var cleared = true
    private var scaleType = ImageView.ScaleType.MATRIX

    constructor(videoItem: SVGAVideoEntity) : this(videoItem, DynamicItem())

    constructor(videoItem: SVGAVideoEntity, dynamicEntity: SVGADynamicEntity) : this(videoItem, dynamicEntity.getDynamicItem())

    /**
     * The DynamicItem is shared with the FrameDrawer, so later puts on it change what the next
     * draw shows.
     */
    constructor(videoItem: SVGAVideoEntity, dynamicItem: DynamicItem) {
        this.videoItem = videoItem
        this.dynamicItem = dynamicItem
        frameDrawer = FrameDrawer(videoItem, dynamicItem)
    }

    fun getVideoItem(): SVGAVideoEntity {
        return videoItem
    }

    fun getDynamicItem(): DynamicItem {
        return dynamicItem
    }

    fun setCleared(cleared: Boolean) {
        MethodTracer.i(93503)
        if (this.cleared == cleared) {
            MethodTracer.o(93503)
            return
        }
        this.cleared = cleared
        invalidateSelf()
        MethodTracer.o(93503)
    }

    fun getCurrentFrame(): Int {
        return currentFrame
    }

    fun setCurrentFrame(currentFrame: Int) {
        MethodTracer.i(93504)
        if (this.currentFrame == currentFrame) {
            MethodTracer.o(93504)
            return
        }
        this.currentFrame = currentFrame
        invalidateSelf()
        MethodTracer.o(93504)
    }

    /**
     * No invalidate here; the new scale type takes effect on the next draw.
     */
    fun setScaleType(scaleType: ImageView.ScaleType) {
        MethodTracer.i(93505)
        this.scaleType = scaleType
        MethodTracer.o(93505)
    }

    override fun draw(canvas: Canvas) {
        MethodTracer.i(93506)
        if (cleared) {
            MethodTracer.o(93506)
            return
        }
        frameDrawer.drawFrame(canvas, currentFrame, scaleType)
        MethodTracer.o(93506)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    fun stopAudio() {
        MethodTracer.i(93509)
        val audios = videoItem.audioList
        audios.forEach { audio ->
            val soundId = audio.getEndOffset()?.toInt()
            if ( soundId != null) {
                if(SVGASoundManager.b()) {
                    SVGASoundManager.f(soundId)
                } else {
                    val soundPool = videoItem.soundPool
                    if(soundPool != null) {
                        soundPool.stop(soundId)
                    }
                }
            }
        }
        MethodTracer.o(93509)
    }

    fun clearAudio() {
        MethodTracer.i(93510)
        val audios = videoItem.audioList
        audios.forEach { audio ->
            val soundId = audio.getEndOffset()?.toInt()
            if ( soundId != null) {
                if(SVGASoundManager.b()) {
                    SVGASoundManager.f(soundId)
                } else {
                    val soundPool = videoItem.soundPool
                    if(soundPool != null) {
                        soundPool.stop(soundId)
                    }
                }
            }
            // With the value nulled, later stopAudio or clearAudio calls skip this entry.
            audio.setEndOffset(null)
        }
        // Runs after the loop, so each id is still readable while its sound is being stopped.
        videoItem.clear()
        MethodTracer.o(93510)
    }
}
