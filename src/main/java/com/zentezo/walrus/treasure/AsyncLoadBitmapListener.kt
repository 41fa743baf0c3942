/*
 * Turns a Glide bitmap request into one callback that gets the bitmap when it is ready and null
 * when loading fails.
 */
package com.zentezo.walrus.treasure

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Bitmap 类型的资源获取回调
 */
internal class AsyncLoadBitmapListener(private val result: (Bitmap?) -> Unit) :
    RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        result(null)
        // Returning true here and on success marks the event as handled, so Glide does not also
        // pass it on to the Target.
        return true
    }

    override fun onResourceReady(
        bitmap: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        result(bitmap)
        return true
    }

}
