/*
 * Glide bitmap request listener that runs an optional no-argument callback once a load ends,
 * whether it failed or delivered a bitmap. onResourceReady forwards to onBitmapReady, and both
 * paths return false so Glide still does its normal handling of the result.
 */
package com.zentezo.hy.common.glide

import android.graphics.Bitmap

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 自定义回调RequestListener
 */
class ActionCallbackListener(
    private val callback: (() -> Unit)?
) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        MethodTracer.i(42566)
        callback?.invoke()
        // Returning false lets Glide go on to set the error drawable on the target; true would
        // tell Glide this listener had already handled the failure.
        return false.also { MethodTracer.o(42566) }
    }


    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        MethodTracer.i(42568)
        return onBitmapReady(
            resource,
            model,
            target,
            dataSource,
            isFirstResource
        ).also { MethodTracer.o(42568) }
    }

    fun onBitmapReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        MethodTracer.i(42567)
        callback?.invoke()
        return false.also { MethodTracer.o(42567) }
    }

}
