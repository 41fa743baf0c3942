/*
 * Glide bitmap request listener that reports how a load ended to an optional callback: false from
 * onLoadFailed, true once a bitmap is ready through onBitmapReady. Both paths return false, so
 * Glide still shows the bitmap or the error drawable itself.
 */
package com.zentezo.hy.common.glide

import android.graphics.Bitmap

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * RequestListener：图片加载结束时回调 Boolean（成功 true / 失败 false）。
 */
class BooleanCallbackListener(
    private val callback: ((Boolean) -> Unit)?
) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        MethodTracer.i(42557)
        callback?.invoke(false)
        return false.also { MethodTracer.o(42557) }
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        MethodTracer.i(42559)
        return onBitmapReady(
            resource,
            model,
            target,
            dataSource,
            isFirstResource
        ).also { MethodTracer.o(42559) }
    }

    fun onBitmapReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        MethodTracer.i(42558)
        // The callback runs before Glide hands the bitmap to the target, because Glide sets the
        // target only after this listener returns false.
        callback?.invoke(true)
        return false.also { MethodTracer.o(42558) }
    }
}
