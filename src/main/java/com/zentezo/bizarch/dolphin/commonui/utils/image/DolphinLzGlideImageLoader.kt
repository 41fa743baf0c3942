/*
 * Adapts the LZImageLoader library to the Dolphin loader interface. load maps the option flags
 * onto library options and starts an asynchronous display into the view, with a listener that
 * reports later failures; exceptions thrown while starting the request are caught and reported as
 * invoke failures. loadBitmap turns the callback-based loadImage into a suspending call that
 * resumes once, with the bitmap or with null on failure.
 */
package com.zentezo.bizarch.dolphin.commonui.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 基于 LZImageLoader 的实现
 */
internal class DolphinLzGlideImageLoader : IDolphinImageLoader {
    override fun load(imageView: ImageView, resource: String, options: DolphinImageLoadOptions) {
        // Blank input clears the view's current image and skips the request.
        if (resource.isBlank()) {
            imageView.setImageDrawable(null)
            return
        }
        runCatching {
            val imageOptions = buildOptions(options)
            LZImageLoader.getInstance().displayImage(
                resource,
                imageView,
                imageOptions,
                ResourceLoadingListener(resource),
            )
        }.onFailure { throwable ->
            ImageLoadErrorReporter.reportInvokeFailure(resource, "imageView", throwable)
        }
    }

    override suspend fun loadBitmap(context: Context, resource: String): Bitmap? {
        if (resource.isBlank()) return null
        // Throwables raised while setting up or suspending are reported under the bitmap target
        // and turned into a null result.
        return runCatching {
            val options = ImageLoaderOptions.Builder()
                .enableMemoryCache()
                .build()
            suspendCancellableCoroutine { continuation ->
                LZImageLoader.getInstance().loadImage(
                    resource,
                    options,
                    BitmapContinuationListener(resource, continuation),
                )
            }
        }.getOrElse { throwable ->
            ImageLoadErrorReporter.reportInvokeFailure(resource, "bitmap", throwable)
            null
        }
    }

    /**
     * Cross-fade is only switched off explicitly; when it is enabled, the builder's own default
     * stays in place.
     */
    private fun buildOptions(options: DolphinImageLoadOptions): ImageLoaderOptions {
        val builder = ImageLoaderOptions.Builder()
        if (options.isCircleCrop) {
            builder.enableCircleCrop()
        }
        if (!options.enableCrossFade) {
            builder.crossFade = false
        }
        return builder.build()
    }

    private class BitmapContinuationListener(
        private val resource: String,
        private val continuation: kotlinx.coroutines.CancellableContinuation<Bitmap?>,
    ) : ImageLoadingListener {
        override fun onResourceReady(url: String?, view: View?, result: Bitmap?) {
            // Checked because the continuation may already be cancelled or resumed, and resuming a
            // completed continuation again throws.
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(result))
            }
        }

        /**
         * A failed load resolves to null, not an exception, after a report with the callback URL
         * or, if that is absent, the original resource.
         */
        override fun onException(url: String?, view: View?, e: Exception?) {
            ImageLoadErrorReporter.reportLoadFailure(url ?: resource, "bitmap", e)
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(null))
            }
        }
    }
}
