/*
 * Decodes an in-memory byte array into a Bitmap through BitmapFactory, serving as a BitmapDecoder
 * for untyped data.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.image.BitmapDecoder

internal object ByteArrayBitmapDecoder : BitmapDecoder<Any>() {
    override fun decode(data: Any, options: BitmapFactory.Options): Bitmap? {
        // The cast throws ClassCastException when data is not a ByteArray.
        return decodeByteArray(data as ByteArray, options)
    }

    /**
     * 使用[BitmapFactory.decodeByteArray]解码[ByteArray]数据
     */
    fun decodeByteArray(data: ByteArray, ops: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeByteArray(data, 0, data.size, ops)
    }
}
