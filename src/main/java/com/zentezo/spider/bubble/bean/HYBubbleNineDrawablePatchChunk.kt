/*
 * Builds a nine-patch chunk and serializes it. Builder flattens Div start/end pairs into int
 * arrays and fills in defaults. parser() packs those arrays and the padding into a native-order
 * byte array, and getRectPadding() returns the padding as a Rect.
 */
package com.zentezo.spider.bubble.bean

import android.graphics.Rect
import java.nio.ByteBuffer
import java.nio.ByteOrder

class HYBubbleNineDrawablePatchChunk {
    private var mDivX: IntArray = IntArray(0)
    private var mDivY: IntArray = IntArray(0)
    private var mPadding = Padding()

    fun getRectPadding(): Rect {
        val rect = Rect()
        rect.left = mPadding.left
        rect.right = mPadding.rigth
        rect.bottom = mPadding.bottom
        rect.top = mPadding.top
        return rect
    }

    // Serializes the nine-patch chunk: header, padding, div positions and 9 color entries
    fun parser(): ByteArray? {
        // The fixed part is 68 bytes: 4 header bytes, 7 ints (28) and 9 color ints (36); with one
        // Div per axis each array holds 2 ints, giving 8 + 8 + 68 = 84 bytes.
        val buffer = ByteBuffer.allocate(mDivX.size * 4 + mDivY.size * 4 + 68).order(
            ByteOrder.nativeOrder()
        )
        buffer.put(0x01.toByte())
        buffer.put(mDivX.size.toByte())
        buffer.put(mDivY.size.toByte())
        // A color count of 9 matches the nine entries written by the final loop.
        buffer.put(9.toByte())

        //skipped
        buffer.putInt(0)
        buffer.putInt(0)

        buffer.putInt(mPadding.left)
        buffer.putInt(mPadding.rigth)
        buffer.putInt(mPadding.top)
        buffer.putInt(mPadding.bottom)

        //skipped
        buffer.putInt(0)

        for (x in mDivX) {
            buffer.putInt(x)
        }
        for (y in mDivY) {
            buffer.putInt(y)
        }
        for (i in 0..8) {
            buffer.putInt(1)
        }

        // The buffer is heap-allocated and filled exactly to capacity, so array() returns the
        // complete chunk.
        return buffer.array()
    }

    class Div @JvmOverloads constructor(var start: Int = 0, var end: Int = 1)

    class Padding @JvmOverloads constructor(var left: Int = 0, var rigth: Int = 0, var top: Int = 0, var bottom: Int = 0)

    class Builder {
        private var divX: Array<Div>? = null
        private var divY: Array<Div>? = null
        private var padding: Padding? = null

        fun addDivX(divX: Array<Div>?) = apply {
            this.divX = divX
        }

        fun addDivY(divY: Array<Div>?) = apply {
            this.divY = divY
        }

        fun addPadding(p: Padding) = apply {
            padding = p
        }

        fun build(): HYBubbleNineDrawablePatchChunk {
            val chunk = HYBubbleNineDrawablePatchChunk()
            // A missing axis defaults to one Div(0, 1) and missing padding to all zeros, so parser
            // always has at least one pair per axis.
            if (divX == null) {
                divX = arrayOf(Div())
            }
            if (divY == null) {
                divY = arrayOf(Div())
            }
            if (padding == null) {
                padding = Padding()
            }
            padding?.let {
                chunk.mPadding = it
            }
            divX?.let { divX ->
                val ints = IntArray(divX.size * 2)
                for (i in divX.indices) {
                    ints[i * 2] = divX[i].start
                    ints[i * 2 + 1] = divX[i].end
                }
                chunk.mDivX = ints
            }
            divY?.let { divY ->
                val ints = IntArray(divY.size * 2)
                for (i in divY.indices) {
                    ints[i * 2] = divY[i].start
                    ints[i * 2 + 1] = divY[i].end
                }
                chunk.mDivY = ints
            }
            return chunk
        }
    }
}
