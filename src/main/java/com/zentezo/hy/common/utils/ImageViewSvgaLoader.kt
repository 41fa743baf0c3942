/*
 * Fixes an ImageView to a box 18dp high whose width is 18dp divided by a sample scale, then passes
 * the url to CommSvgaResEasyUtil.loadImage. A null or blank url does nothing, and any exception
 * inside is swallowed by runCatching.
 */
package com.zentezo.hy.common.utils

import android.widget.ImageView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getDp

object ImageViewSvgaLoader {
    @JvmStatic
    fun loadSvgaIntoImageView(imageView: ImageView, url: String?, configSvgaSampleScale: Float) {
        MethodTracer.i(43975)
        runCatching {
            if (!url.isNullOrBlank()) {
                val context = imageView.context
                if (context != null) {
                    val constHeight = getDp(18).toFloat()
                    val validScale =
                        if (configSvgaSampleScale > 0f) configSvgaSampleScale else 1f
                    val constWidth = getDp(18) / validScale

                    imageView.layoutParams = imageView.layoutParams.apply {
                        width = constWidth.toInt()
                        height = constHeight.toInt()
                    }
                    CommSvgaResEasyUtil.loadImage(context, imageView, url)
                }
            }
        }
        MethodTracer.o(43975)
    }
}
