/*
 * Shared helpers for the bubble code: the application is fetched once from SpiderCoreComponent and
 * cached, supplies the display density for dp conversion, and flipping mirrors a bitmap into a new
 * one.
 */
package com.zentezo.spider.bubble.utils

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Matrix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.core.SpiderCoreComponent

object HYBubbleUtil {

    /**
     * Synchronized lazy, so the first getApp call on any thread resolves the application and every
     * later call reuses it.
     */
    private val appLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MethodTracer.i(91503)
        val application = SpiderCoreComponent.get().getApplication();
        MethodTracer.o(91503)
        application
    }

    fun getApp(): Application {
        MethodTracer.i(91504)
        val value = appLazy.value
        MethodTracer.o(91504)
        return value
    }


    fun dpToPx(dp: Int): Int {
        MethodTracer.i(91507)
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, truncated to 28.
        val density = getApp().resources.displayMetrics.density
        //返回最接近（int）
        val px = (dp * density + 0.5f).toInt()
        MethodTracer.o(91507)
        return px
    }


    fun flipHorizontal(bitmap: Bitmap): Bitmap {
        MethodTracer.i(91516)
        // 获取 Bitmap 的宽和高
        val width = bitmap.width
        val height = bitmap.height
        // 创建 Matrix 对象
        val matrix = Matrix()
        // 实现图片的翻转
        matrix.postScale(-1f, 1f) // 水平翻转
        // 创建一个新的 Bitmap 对象
        val flippedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        // 返回翻转后的 Bitmap
        MethodTracer.o(91516)
        return flippedBitmap
    }
}
