package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes one kind of image source (a file path, a byte array, ...) into a bitmap with the given
 * options; null when the data cannot be decoded.
 */
abstract class BitmapDecoder<T> {
    abstract fun decode(data: T, ops: BitmapFactory.Options): Bitmap?
}
