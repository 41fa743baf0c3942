/*
 * Picks a power-of-two sample size for BitmapFactory so that the decoded image stays at least as
 * large as the requested width and height on both sides.
 */
package app.bitmap

import android.graphics.BitmapFactory

internal object BitmapSampler {
    /**
     * 计算要使用的inSampleSize。有关注释，请参见Options.inSampleSize。
     * 使用2的幂，该值最终将包含最接近于请求高度和宽度的2的幂。
     *
     * @param options [Options]包含解码边界的完整尺寸。
     * @param reqWidth  必须大于或等于1。
     * @param reqHeight  必须大于或等于1。
     * @return 如果请求的尺寸或原始的尺寸为0，则为1；否则将返回2的幂。
     */
    internal fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        if (reqWidth <= 0 || reqHeight <= 0) {
            return 1
        }

        val imgSize = options.run { outHeight to outWidth }
        val (height, width) = imgSize
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Example: a 4000x3000 image and a 1000x750 request give halves of 2000 and 1500. The
            // size doubles 1→2→4 and stops when 1500/4=375 falls below 750, so the result is 4 and
            // the decode comes out at 1000x750.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
