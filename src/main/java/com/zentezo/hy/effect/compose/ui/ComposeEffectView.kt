/*
 * Shows an effect whose url is the String in the state's tag. A blank url becomes an empty Spacer;
 * otherwise the url's file kind picks a Glide image, an SVGA player or a PAG player. Both players
 * are Android views inside AndroidView. Each stores the last url it loaded in the view's tag and
 * starts loading only when idle and given a new url, so recomposition does not restart playback.
 * Player events go to the optional WalrusAnimListener.
 */
package com.zentezo.hy.effect.compose.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import app.effect.EffectUtils

import com.zentezo.hy.common.compose.ui.ComposeGlideImage
import com.zentezo.hy.common.utils.setInSampleSizeThreshold
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.model.WalrusAnimParams
import com.zentezo.walrus.bridge.model.cache.WalrusAnimMemoryCacheConfig
import com.zentezo.walrus.widget.WalrusAnimView
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.svga.SVGALoadUtil
import com.dorvinia.cylavik.svga.listener.OnSvgaPerformListener
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView

import effect2.EffectState

@Composable
fun ComposeEffectView(modifier: Modifier = Modifier, params: EffectState, animListener: WalrusAnimListener? = null) {
    // rememberUpdatedState keeps this value current across recompositions, so a new listener
    // lambda does not restart anything keyed on it.
    val listener by rememberUpdatedState(animListener)
    // Only a String tag counts as a url; null or any other type becomes null and falls to the
    // Spacer below.
    val url = params.tag as? String
    if (url.isNullOrBlank()) {
        // The Spacer keeps the caller's modifier, so the reserved size and position still apply
        // when there is nothing to show.
        Spacer(modifier)
        return
    }
    // Keyed on url, so the checks rerun only when the url changes. Order matters: a url matching
    // several checks takes the first, image before SVGA or zip before PAG.
    val type = remember(url) {
        when {
            EffectUtils.isImageFile(url) -> ResourceType.IMAGE
            EffectUtils.isSvgaOrZipFile(url) -> ResourceType.SVGA
            EffectUtils.isPagFile(url) -> ResourceType.PAG
            else -> ResourceType.UNKNOWN
        }
    }
    when (type) {
        ResourceType.IMAGE -> {
            // The same default drawable shows while loading and on failure.
            ComposeGlideImage(
                url = url,
                modifier = modifier,
                glide = {
                    placeholder(R.drawable.base_default_image)
                        .error(R.drawable.base_default_image)
                }
            )
        }

        ResourceType.SVGA -> {
            ComposeSvgaEffectView(url, modifier, params, listener)
        }

        ResourceType.PAG -> {
            ComposePagEffectView(url, modifier, params, listener)
        }

        ResourceType.UNKNOWN -> {
            Spacer(modifier)
        }
    }
}

@Composable
private fun ComposePagEffectView(
    url: String,
    modifier: Modifier,
    params: EffectState,
    listener: WalrusAnimListener?
) {
    // factory builds the view once; update runs again on recomposition, so playback is gated
    // inside it.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WalrusAnimView(context)
        },
        onRelease = {
            it.stopAnim()
        },
        update = {
            if (!it.isRunning() && it.tag != url) {
                // Reached only when the view is not running and its tag differs from this url. A
                // new url does not replace a running animation until it stops and update runs
                // again.
                it.tag = url
                val animParams = WalrusAnimParams(url).apply {
                    loop = params.repeatCount
                    speed = params.volume
                    isSmallPagAnim = params.looping
                    dynamicEntity = params.entity
                    // A memory cache config is attached only when a callback exists with shown
                    // true, pooled under its text.
                    params.callback?.takeIf { cb -> cb.shown }?.let { cb ->
                        val config: WalrusAnimMemoryCacheConfig = WalrusAnimMemoryCacheConfig()
                        config.needCache = true
                        config.poolKey = cb.text
                        animMemoryCacheConfig = config
                    }
                    renderScale = params.speed
                }
                it.playAnim(WalrusAnimType.TYPE_PAG, animParams)
                // The listener is set only in this branch, so the view keeps the one current when
                // this url started.
                it.setAnimListener(listener)
            }
        }
    )
}

@Composable
private fun ComposeSvgaEffectView(url: String, modifier: Modifier, params: EffectState, listener: WalrusAnimListener?) {
    // Without a cache config the cache is deleted on release
    val isDeleteCacheOnClear = remember(params.callback) {
        // With no callback this is true; otherwise clickable decides. It is recomputed only when
        // the callback object changes.
        params.callback?.clickable ?: true
    }
    AndroidView(
        modifier = modifier,
        factory = { context ->
            LtSvgaImageView(context)
        },
        onRelease = {
            it.stopAnimation(true)
            it.setImageDrawable(null)
            if (isDeleteCacheOnClear) {
                // Stopping and dropping the drawable always happen on release; only the cache
                // clear depends on the flag.
                it.clear()
            }
        },
        update = {
            params.callback?.let { cb ->
                it.needCache = cb.shown
                // Unlike the loop count below, these cache and decode settings are applied on
                // every update, but only when a callback exists.
                it.memoryKey = cb.text
                setInSampleSizeThreshold(it, params.tag as? String ?: "", params.speed)
                it.setOnDetached(cb.animated)
                it.clearsAfterStop = params.enabled
            }
            it.setLoops(params.repeatCount)
            if (!it.isAnimating && it.tag != url) {
                // Same guard as the PAG path: one load per new url while not animating.
                it.tag = url
                SVGALoadUtil.loadSvgaWithConfigFlag(
                    it,
                    url,
                    EffectUtils.toSvgaConfig(params.entity),
                    false,
                    object : OnSvgaPerformListener {
                        // The reported size is ignored.
                        override fun onEntityConfig(width: Double, height: Double) {}

                        override fun onError(code: Int, msg: String?) {
                            // The error code is dropped; only the message is forwarded.
                            listener?.onError(msg)
                        }

                        override fun onFinish() {
                            listener?.onAnimationEnd()
                        }

                        override fun onStart() {
                            listener?.onAnimationStart()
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
    IMAGE,
    SVGA,
    PAG,
    /**
     * Any url that none of the three checks match.
     */
    UNKNOWN
}
