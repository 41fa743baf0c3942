/*
 * Glide bitmap transformation that center-crops the source into a circle inset by the border
 * width, then paints a borderColor ring around it. The output is a square whose side is the
 * smaller requested side. equals, hashCode and the disk cache key all depend on borderWidth and
 * borderColor, so transforms with equal values share cached results.
 */
package com.zentezo.hy.common.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import util.HashHelper
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.math.max

class CircleBorderTransform(
    private val borderWidth: Float,
    private val borderColor: Int
) : BitmapTransformation() {

    private val ID = CircleBorderTransform::class.java.name

    override fun equals(other: Any?): Boolean {
        var isEquals =  other is CircleBorderTransform
                && borderColor == other.borderColor
                && borderWidth == other.borderWidth
        return isEquals
    }

    override fun transform(
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val diameter = kotlin.math.min(outWidth, outHeight)
        val radius = diameter / 2f
        val actualRect = kotlin.run {
            // Center-crop scale: the larger of the two fit ratios makes the source fill the inner
            // circle's square. E.g. out 200×300, border 10, source 400×200: diameter 200, scale
            // max(180/400, 180/200) = 0.9, giving 360×180 at left -80, top 10.
            val scale = max(
                (diameter.toFloat() - borderWidth * 2) / source.width,
                (diameter.toFloat() - borderWidth * 2) / source.height
            )
            val width = scale * source.width
            val height = scale * source.height
            val left = (diameter - width) / 2
            val top = (diameter - height) / 2
            RectF(left, top, width + left, height + top)
        }

        // 创建支持透明度图片
        val outputBitmap: Bitmap = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        val paint = Paint(
            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG
        )

        // 绘制圆形遮罩
        canvas.drawCircle(radius, radius, radius - borderWidth, paint)

        // 在圆形遮罩中绘制缩放居中后的位图
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // SRC_IN keeps the source only where the mask circle was drawn, so the crop's overflowing
        // edges are dropped.
        canvas.drawBitmap(source, null, actualRect, paint)

        // 绘制边框
        val borderPaint = Paint(
            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG
        )
        borderPaint.color = borderColor
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth
        // The stroke is centered at radius - borderWidth/2, so it covers the band from radius -
        // borderWidth to radius. DST_OVER paints it only beneath existing pixels, leaving the
        // image on top.
        borderPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)

        // 绘制圆形边框
        canvas.drawCircle(radius, radius, radius - borderWidth / 2, borderPaint)

        return outputBitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
        // 8 bytes: a 4-byte float followed by a 4-byte int.
        val data: ByteArray = ByteBuffer.allocate(8)
            .putFloat(borderWidth)
            .putInt(borderColor)
            .array()
        messageDigest.update(data)
    }

    override fun hashCode(): Int {
        val hash: Int = HashHelper.hashOf(borderWidth)
        val hash2: Int = HashHelper.hashCombine(borderColor, hash)
        return HashHelper.hashCombine(ID.hashCode(), hash2)
    }

}
