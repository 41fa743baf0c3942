/*
 * Builds NinePatchDrawables for bubble bitmaps: the bitmap is optionally mirrored and then scaled,
 * its own chunk is used when valid, otherwise the transform supplies a chunk object whose parsed
 * bytes and padding are wrapped. parsePadding reads the padding rectangle out of raw chunk bytes,
 * and each method brackets its work with MethodTracer.i/o under its own id.
 */
package com.zentezo.spider.bubble.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.bubble.bean.HYBubbleConfig
import com.zentezo.spider.bubble.bean.HYBubbleNineDrawablePatchChunk
import com.zentezo.spider.bubble.transform.HYBubbleINineDrawableTransform
import com.zentezo.spider.core.SpiderCoreComponent

import java.nio.ByteBuffer
import java.nio.ByteOrder

class NinePatchUtil {


    fun createDrawableWithTransform(
        bitmap: Bitmap?,
        transform: HYBubbleINineDrawableTransform,
        config: HYBubbleConfig
    ): NinePatchDrawable? {
        MethodTracer.i(91517)

        var drawable: NinePatchDrawable? = null
        // A null bitmap skips all work and the method returns null.
        bitmap?.apply {
            // 方向为 2 时先水平翻转
            val tempBitmap =
                transform.scale(
                    if (config.mDirection == 2) HYBubbleUtil.flipHorizontal(
                        this
                    ) else this,
                    config
                )
            val ninePatchChunk = tempBitmap.ninePatchChunk
            //如果是已经是天然的 ninePatchChunk，则不需要处理，直接创建 drawable
            if (ninePatchChunk != null && NinePatch.isNinePatchChunk(ninePatchChunk)) {
                // createDrawable parses this chunk directly; the isNinePatchChunk check above is
                // what keeps a null or malformed chunk out of parsePadding.
                drawable = createDrawable(
                    SpiderCoreComponent.get().getApplication(), tempBitmap
                )
            } else {
                val builder = transform.transform(
                    tempBitmap, HYBubbleNineDrawablePatchChunk.Builder(), config
                )
                drawable = createDrawableFromChunk(
                    SpiderCoreComponent.get().getApplication(), tempBitmap, builder
                )
            }
        }

        MethodTracer.o(91517)
        return drawable
    }


    fun createDrawableFromChunk(
        context: Context,
        src: Bitmap,
        chunk: HYBubbleNineDrawablePatchChunk?,
    ): NinePatchDrawable? {
        MethodTracer.i(91518)
        // A null chunk yields a null drawable rather than a plain bitmap drawable.
        val drawable =
            chunk?.let {
                NinePatchDrawable(
                    context.resources, src, it.parser(), it.getRectPadding(), null
                )
            }
        MethodTracer.o(91518)
        return drawable
    }


    fun createDrawable(context: Context, src: Bitmap): NinePatchDrawable {
        MethodTracer.i(91519)
        val chunk = src.ninePatchChunk
        val res = context.resources
        // The chunk is non-null here only if the caller checked it, as createDrawableWithTransform
        // does, since parsePadding takes a non-null array.
        val np = NinePatchDrawable(res, src, chunk, parsePadding(chunk), null)
        MethodTracer.o(91519)
        return np
    }


    /**
     * Skips the flag byte, reads three count bytes, skips two ints, reads four padding ints, skips
     * one int, then reads the three int arrays, all in native byte order.
     */
    fun parsePadding(bytes: ByteArray): Rect {
        MethodTracer.i(91520)
        val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder())
        // skip the leading flag byte
        buffer.get()
        // Counts are signed bytes, so a count above 127 reads as negative and the IntArray
        // allocation below throws before checkValidCount runs.
        val dc = buffer.get()
        val dx = buffer.get()
        val dy = buffer.get()
        val divX = IntArray(dc.toInt())
        val divY = IntArray(dx.toInt())
        val color = IntArray(dy.toInt())
        checkValidCount(dc.toInt())
        checkValidCount(dx.toInt())
        /* skip */
        buffer.getInt()
        /* skip */
        buffer.getInt()
        var left = 0
        var right = 0
        var top = 0
        var bottom = 0
        // Values are read in the order left, right, top, bottom, then reordered into the left,
        // top, right, bottom order of the Rect constructor.
        left = buffer.getInt()
        right = buffer.getInt()
        top = buffer.getInt()
        bottom = buffer.getInt()
        /* skip */
        buffer.getInt()
        // The div and color arrays are filled only to advance the buffer; just the padding is
        // returned, and a buffer that is too short throws BufferUnderflowException.
        readInts(divX, buffer)
        readInts(divY, buffer)
        readInts(color, buffer)
        MethodTracer.o(91520)
        return Rect(left, top, right, bottom)
    }

    fun readInts(data: IntArray, buffer: ByteBuffer) {
        MethodTracer.i(91521)
        data.indices.forEach {
            data[it] = buffer.int
        }
        MethodTracer.o(91521)
    }

    fun checkValidCount(count: Int) {
        MethodTracer.i(91522)
        // Rejects zero or odd counts: 4 passes, 3 has its low bit set and throws. The tracer exit
        // is recorded before throwing so the i/o calls stay paired.
        if (count == 0 || count and 1 != 0) {
            MethodTracer.o(91522)
            throw IllegalStateException("invalid nine-patch: ${count}")
        }
        MethodTracer.o(91522)
    }
}
