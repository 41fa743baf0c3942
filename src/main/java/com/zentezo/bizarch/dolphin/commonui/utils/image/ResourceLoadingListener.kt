/*
 * Listener attached to view loads: it ignores success and reports each failure under the imageView
 * target, and it falls back to the requested resource when the callback gives no URL.
 */
package com.zentezo.bizarch.dolphin.commonui.utils.image

import android.graphics.Bitmap
import android.view.View
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener

/**
 * 图片加载监听器
 *
 * 用于监听资源加载过程中的异常
 */
internal class ResourceLoadingListener(
    private val resource: String,
) : ImageLoadingListener {
    override fun onResourceReady(url: String?, view: View?, result: Bitmap?) {
    }

    override fun onException(url: String?, view: View?, e: Exception?) {
        ImageLoadErrorReporter.reportLoadFailure(url ?: resource, "imageView", e)
    }
}
