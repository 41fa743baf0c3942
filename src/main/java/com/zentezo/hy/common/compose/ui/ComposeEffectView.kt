/*
 * Shows an effect resource, chosen by what its url looks like: a Glide image, an SVGA view or a
 * Walrus PAG view, each Android view hosted through AndroidView. Missing, non-string, blank or
 * unrecognised resources show an empty Spacer. The modifier still applies, so layout size is kept.
 * Each hosted view starts playback in update only when its url differs from the one stored in its
 * tag. That check runs on every recomposition. The view is stopped and cleared in onRelease.
 */
package com.zentezo.hy.common.compose.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.zentezo.hy.common.effect.util.EffectUtils
import com.zentezo.hy.common.utils.ViewUtils
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.widget.WalrusAnimView
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.svga.SVGALoadUtil
import com.dorvinia.cylavik.svga.listener.OnSvgaPerformListener
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView
import effect.EffectParams

@Composable
fun ComposeEffectView(
    modifier: Modifier = Modifier,
    params: EffectParams,
    animListener: WalrusAnimListener? = null
) {

    // Gives the latest animListener on each recomposition, so the child views receive the current
    // callback.
    val listener by rememberUpdatedState(animListener)
    val resource = params.resource
    // The resource is untyped, so only a non-blank String continues past this point.
    if (resource == null || resource !is String || resource.isBlank()) {
        Spacer(modifier = modifier)
        return
    }
    // Picks the renderer from the kind of resource the url points to
    val resourceType = remember(resource) {
        when {
            // Checks run in order, so a url that matches both the image and the SVGA tests is
            // shown as an image.
            EffectUtils.isImage(resource) -> ResourceType.IMAGE
            EffectUtils.isSvga(resource) -> ResourceType.SVGA
            EffectUtils.isPag(resource) -> ResourceType.PAG
            else -> ResourceType.UNKNOWN
        }
    }
    when (resourceType) {
        ResourceType.IMAGE -> ComposeGlideImage(
            url = resource,
            modifier = modifier,
            glide = {
                placeholder(R.drawable.base_default_image)
                    .error(R.drawable.base_default_image)
            }
        )

        ResourceType.SVGA -> ComposeSvgaEffectView(
            url = resource,
            modifier = modifier,
            params = params,
            listener = listener
        )

        ResourceType.PAG -> ComposePagEffectView(
            url = resource,
            modifier = modifier,
            params = params,
            listener = listener
        )
        ResourceType.UNKNOWN -> Spacer(modifier = modifier)
    }

}

/**
 * The view is created once, and update decides whether playback must start.
 */
@Composable
private fun ComposePagEffectView(
    url: String,
    modifier: Modifier,
    params: EffectParams,
    listener: WalrusAnimListener?
) {
    // A changed url is not picked up while the current animation is still running; it is started
    // on a later update once the view stops.
    AndroidView(
        factory = { context ->
            WalrusAnimView(context)
        },
        modifier = modifier,
        onRelease = {
            it.stopAnim()
        },
        update = { view ->
            if (!view.isRunning() && view.tag != url) {
                // The tag records the url last started, so repeated updates with the same url
                // never restart playback.
                view.tag = url
                view.playAnim(type = WalrusAnimType.TYPE_PAG, params = params)
                // The listener is set only when a new play starts, not on every update.
                view.animListener = listener
            }
        }
    )


}


@Composable
private fun ComposeSvgaEffectView(
    url: String,
    modifier: Modifier,
    params: EffectParams,
    listener: WalrusAnimListener?
) {

    // Falls back to true when no SVGA options are given, so by default the cache is deleted on
    // release.
    val isDeleteCacheOnClear = remember(params.svgaOptions()) { params.svgaOptions()?.isDeleteCacheOnClear ?: true }

    AndroidView(
        factory = { context ->
            LtSvgaImageView(context)
        },
        modifier = modifier,
        onRelease = { view ->
            view.stopAnimation(true)
            view.setImageDrawable(null)
            if (isDeleteCacheOnClear) {
                // Clears the view's cache only when the options allow it.
                view.deleteCache()
            }
        },
        update = { view ->

            val options = params.svgaOptions()
            if (options != null) {
                // Options are reapplied on every update, before the load check, so they take
                // effect even when no new load happens.
                view.setNeedCache(options.needCache)
                view.memoryKey = options.memoryKey
                view.frameWidth = options.frameWidth
                view.frameHeight = options.frameHeight
                ViewUtils.setScaleType(view, options.scaleType)
                view.onDetached = options.onDetached
                view.clearsAfterStop = options.clearsAfterStop
            }

            view.loops = params.loop
            if (!view.isAnimating() && view.tag != url) {
                // Stored before the asynchronous load, so an update arriving mid-load sees the url
                // and skips a second load.
                view.tag = url
                SVGALoadUtil.load(
                    view,
                    url,
                    EffectUtils.toSvgaLoadOptions(params),
                    false,
                    object : OnSvgaPerformListener {
                        // Entity size is reported but not used.
                        override fun onEntityConfig(width: Double, height: Double) {

                        }

                        override fun onFinish() {
                            listener?.onAnimationEnd()
                        }

                        override fun onStart() {
                            listener?.onAnimationStart()
                        }

                        override fun onError(errorCode: Int, message: String?) {
                            // Only the message is forwarded; the error code is dropped.
                            listener?.onError(message)
                        }
                    }
                )
            }

        }
    )


}

/**
 * The kind of resource an effect url names, as worked out from the url.
 */
private enum class ResourceType {
    /**
     * Used for urls that EffectUtils reports as images.
     */
    IMAGE,
    SVGA,
    PAG,
    /**
     * Rendered as an empty Spacer.
     */
    UNKNOWN
}
