/*
 * Paints a new opaque ARGB_8888 bitmap, the same size as the source, as a vertical HSL gradient
 * with one hue and with saturation and lightness moving from the top row to the bottom row.
 * createAdaptiveTint takes the hue of the image's main Palette color from findDominantSwatch and
 * maps its saturation and lightness to preset start and end values for tintWithHsl.
 */
package com.zentezo.hy.common.utils

import android.graphics.Bitmap
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getColor
import com.dorvinia.cylavik.common.R

object HslBitmapTinter {

    fun tintWithHsl(
        bitmap: Bitmap,
        hue: Float,
        satStart: Float,
        satEnd: Float,
        lightStart: Float,
        lightEnd: Float
    ): Bitmap {
        MethodTracer.i(43943)
        val width = bitmap.width
        val height = bitmap.height
        val tintedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val pixels = IntArray(width)

        for (y in 0 until height){
            // 计算当前行的饱和度和亮度
            val progress = if (height > 1) y.toFloat() / (height - 1) else 0f
            val currentSat = satStart + (satEnd - satStart) * progress
            val currentLight = lightStart + (lightEnd - lightStart) * progress

            for (x in 0 until width) {
                val bitmapRaw = bitmap.getPixel(x, y)
                val hsl = FloatArray(3)
                ColorUtils.colorToHSL(bitmapRaw, hsl)
                hsl[0] = hue
                hsl[1] = currentSat
                hsl[2] = currentLight
                // All three HSL parts are replaced, so each row is one flat color, and HSLToColor
                // returns full alpha.
                pixels[x] = ColorUtils.HSLToColor(hsl)
            }
            tintedBitmap.setPixels(pixels, 0, width, 0, y, width, 1)
        }
        MethodTracer.o(43943)
        return tintedBitmap
    }

    fun createAdaptiveTint(bitmap: Bitmap): Bitmap {
        MethodTracer.i(43942)
        // 获取图片的主色调 (HSL 格式)
        val swatch = findDominantSwatch(bitmap)
        // With no swatch, hsl is a new array that is filled from the color resource below.
        val hsl = swatch?.hsl ?: FloatArray(3)
        if (swatch?.hsl == null) {
            // 如果没有找到合适的颜色，使用默认值
            ColorUtils.colorToHSL(getColor(R.color.color_f2f2f2), hsl)
        }

        val hue = hsl[0]
        val originalSat = hsl[1]
        val originalLight = hsl[2]

        // 根据原始饱和度调整渐变
        val (satStart, satEnd) = when {
            originalSat < 0.2 -> Pair(0.2f, 0.2f)
            // Between 0.2 and 0.5 the gradient fades from sat+0.05 down to sat, so 0.3 gives 0.35
            // to 0.3. Lower values become a flat 0.2, and higher ones become 0.35 to 0.25.
            originalSat in 0.2f..0.5f -> Pair(minOf(originalSat + 0.05f, 1f), originalSat)
            else -> Pair(0.35f, 0.25f)
        }

        // 根据原始亮度调整渐变
        val (lightStart, lightEnd) = when {
            originalLight < 0.4f -> Pair(0.4f, 0.6f)
            // Dark sources get 0.4 to 0.6. Middle ones step up, so 0.45 gives 0.55 to 0.65. Light
            // ones get 0.68 to 0.8.
            originalLight in 0.4f..0.5f -> Pair(minOf(originalLight + 0.1f, 1f), minOf(originalLight + 0.2f, 1f))
            else -> Pair(0.68f, 0.8f)
        }

        val tintBitmap = tintWithHsl(bitmap, hue, satStart, satEnd, lightStart, lightEnd)
        MethodTracer.o(43942)
        return tintBitmap
    }

    /**
     * 优先返回非黑非灰的基准色
     */
    fun findDominantSwatch(bitmap: Bitmap): Palette.Swatch? {
        MethodTracer.i(43941)
        //清空 filters，防止默认黑白被过滤
        val palette = Palette.from(bitmap)
            .clearFilters()
            .resizeBitmapArea(bitmap.width * bitmap.height)
            .generate()

        // 优先返回主色，主色 H>0 即为彩色
        val dominant = palette.dominantSwatch
        // A hue of exactly 0, which HSL gives for black, white and grays, counts as no color. The
        // fallback returns the first of the six swatches with a hue above 0, or null.
        if ((dominant?.hsl?.getOrNull(0) ?: 0f) > 0f) {
            MethodTracer.o(43941)
            return dominant
        }

        // 兜底
        val swatch = palette.vibrantSwatch.takeIf { (it?.hsl?.getOrNull(0) ?: 0f) > 0f }
            ?: palette.mutedSwatch.takeIf { (it?.hsl?.getOrNull(0) ?: 0f) > 0f }
            ?: palette.lightVibrantSwatch.takeIf { (it?.hsl?.getOrNull(0) ?: 0f) > 0f }
            ?: palette.darkVibrantSwatch.takeIf { (it?.hsl?.getOrNull(0) ?: 0f) > 0f }
            ?: palette.lightMutedSwatch.takeIf { (it?.hsl?.getOrNull(0) ?: 0f) > 0f }
            ?: palette.darkMutedSwatch.takeIf { (it?.hsl?.getOrNull(0) ?: 0f) > 0f }
        MethodTracer.o(43941)
        return swatch
    }
}
