/*
 * Decodes the image at a file path through BitmapFactory with the given Options.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object FileDecoder : BitmapDecoder<String>() {
    override fun decode(data: String, ops: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFile(data, ops)
    }
}
