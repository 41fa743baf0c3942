/*
 * Picks a power-of-two BitmapFactory sample size that keeps the decoded image at least as large as
 * the requested size; a non-positive request gives 1.
 */
package app.image

import android.graphics.BitmapFactory

object BitmapSampler {

    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        if (reqHeight <= 0 || reqWidth <= 0) return 1
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // For example, 4000x3000 requested at 1000x750 gives halves of 2000x1500, which pass
            // at 1 and at 2, so the result is 4.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
