/*
 * Decodes an image file, given by its path, into a Bitmap through BitmapFactory, as a
 * BitmapDecoder for untyped data.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.image.BitmapDecoder

internal object FileBitmapDecoder : BitmapDecoder<Any>() {
    override fun decode(data: Any, options: BitmapFactory.Options): Bitmap? {
        // The cast throws ClassCastException unless data is a String path.
        return decodeFile(data as String, options)
    }

    /**
     * 使用[BitmapFactory.decodeFile]解码指定路径的图片
     */
    fun decodeFile(data: String, ops: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFile(data, ops)
    }
}
