/*
 * A ViewPager2 page transformer that shrinks pages as they move away from the centre and shifts
 * their pivot. transformPage centres the pivot and calls transformPosition, but if the page has no
 * size yet (zero width or height) it defers the same work with page.post until layout has measured
 * it. transformPosition scales linearly from 1 at position 0 down to minScale at ±1 and holds
 * minScale beyond that, fading only the pages past -1.
 */
package com.zentezo.heiye.mine.profile.info.ui.adapter.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.math.abs

class MineProfileInfoCertificationScaleAlphaTransformer
     : ViewPager2.PageTransformer {

    companion object {
        /**
         * 动画缩放因子
         */
        @JvmField
        var minScale: Float = 0.82f
    }

    /***
     * 在进入 viewpage2 的时候  view的宽高有可能是 0
     */
    private fun postTransform(page: View, position: Float) {
        MethodTracer.i(27442)
        val pageWidth = page.width
        val pageHeight = page.height
        // shr 1 halves the size, so the pivot sits at the page centre.
        page.pivotY = (pageHeight shr 1).toFloat()
        page.pivotX = (pageWidth shr 1).toFloat()
        transformPosition(position, page, pageWidth)
        MethodTracer.o(27442)
    }

    fun transformPosition(position: Float, page: View, pageWidth: Int) {
        MethodTracer.i(27441)
        // Pages past -1 fade as they move further left, e.g. position -1.5 gives alpha 1 - (1.5 -
        // 1) = 0.5, and -2 or below gives 0.
        if (position < -1f) { //初始化之前的位置
            page.scaleX = minScale
            page.scaleY = minScale
            page.pivotX = pageWidth.toFloat()
            page.alpha = (1 - (abs(position) - 1)).coerceAtLeast(0f)
        } else if (position <= 1f) { // [-1,1]
            if (position < 0) { //这页左移时，当前页处于第一  [0,-1]
                // Position -0.5 gives scale 0.5 * 0.18 + 0.82 = 0.91 and pivotX = 0.75 * width, so
                // the page shrinks toward its right edge.
                val scaleX = (1 + position) * (1 - minScale) + minScale
                page.scaleX = scaleX
                page.scaleY = scaleX
                page.pivotX = pageWidth * (0.5f + 0.5f * -position)
            } else {
                val width = pageWidth
                // Position 0.5 gives scale 0.91 and pivotX = 0.25 * width, and position 1 gives
                // minScale with pivotX 0, so the page shrinks toward its left edge.
                val scaleX = (1 - position) * (1 - minScale) + minScale
                page.scaleX = scaleX
                page.scaleY = scaleX
                page.pivotX = width * (0.5f * (1 - position))
            }
            // Resets alpha so a page faded while it was past -1 is fully opaque again.
            page.alpha = 1f
        } else {
            //初始化之后的位置
            page.pivotX = 0f
            page.scaleX = minScale
            page.scaleY = minScale
            page.alpha = 1f
        }
        MethodTracer.o(27441)
    }

    override fun transformPage(page: View, position: Float) {
        MethodTracer.i(27440)
        val width = page.width
        val height = page.height
        // The posted block captures this position and applies it later with the measured size.
        if (width == 0 || height == 0) {
            //延迟 view的宽高
            page.post {
                postTransform(page, position)
            }
        } else {
            page.pivotY = (height shr 1).toFloat()
            page.pivotX = (width shr 1).toFloat()
            transformPosition(position, page, width)
        }
        MethodTracer.o(27440)
    }
}
