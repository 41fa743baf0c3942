package com.zentezo.hy.common.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.zentezo.hy.common.utils.HslBitmapTinter
import com.dorvinia.cylavik.lzlogan.Logz
import java.security.MessageDigest

/**
 * 自定义 Glide Transformation，对 Bitmap 进行色调调整
 * Custom Glide Transformation that applies a color tint to the Bitmap
 *
 * 实现 BitmapTransformation + DiskCache 控制：
 * 通过 updateDiskCacheKey 将输出绑定到 signature，避免磁盘缓存不一致
 */
class GlidePaletteTransformation private constructor() : BitmapTransformation() {

    /**
     * Shared through INSTANCE; the constructor is private.
     */
    companion object {
        private const val TAG = "GlidePaletteTransformation"

        @JvmField
        val INSTANCE = GlidePaletteTransformation()
    }

    // 使用类名作为唯一标识，确保不同 Transformation 有独立缓存
    private val id: String = GlidePaletteTransformation::class.java.name
    private val idBytes: ByteArray = id.toByteArray(Key.CHARSET)

    /**
     * All instances are equal; hashCode and the disk key depend only on the class name.
     */
    override fun equals(other: Any?): Boolean = other is GlidePaletteTransformation

    override fun hashCode(): Int = id.hashCode()

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {
        Logz.tag(TAG).d("transform run in threadName = " + Thread.currentThread().getName())

        // Output comes wholly from the tinter; outWidth, outHeight and pool are not used, so no
        // resizing happens here.
        return HslBitmapTinter.createAdaptiveTint(toTransform)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // 将 id 写入磁盘缓存 key
        messageDigest.update(idBytes)
    }
}
