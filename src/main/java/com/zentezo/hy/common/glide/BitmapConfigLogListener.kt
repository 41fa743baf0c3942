/*
 * Glide bitmap request listener that logs each decoded bitmap's pixel config, dimensions, real
 * memory use and data source, for tracking memory use. onResourceReady forwards to logBitmapInfo,
 * which only logs and returns false so the bitmap still reaches the target.
 */
package com.zentezo.hy.common.glide

import android.graphics.Bitmap

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 记录解码后 Bitmap 的格式与内存占用，便于排查内存问题。
 */
class BitmapConfigLogListener : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean = true.also { MethodTracer.i(42564) ; MethodTracer.o(42564) }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        MethodTracer.i(42565)
        return logBitmapInfo(
            resource,
            model,
            target,
            dataSource,
            isFirstResource
        ).also { MethodTracer.o(42565) }
    }

    fun logBitmapInfo(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        MethodTracer.i(42563)
        // Expected sizes at 2 bytes per pixel for RGB_565 and 4 for ARGB_8888: 1080x1920 is
        // 2,073,600 pixels, giving 565=4,147,200 and 8888=8,294,400. Compare these with
        // allocationByteCount, which can exceed byteCount when a larger bitmap is reused.
        val pixels = resource.width * resource.height
        Logz.tag("dev-Glide565")
            .d("config=${resource.config} ${resource.width}x${resource.height} bytes=${resource.allocationByteCount} byteCount=${resource.byteCount} 565=${pixels * 2} 8888=${pixels * 4} from=$dataSource")

        return false.also { MethodTracer.o(42563) }
    }
}
