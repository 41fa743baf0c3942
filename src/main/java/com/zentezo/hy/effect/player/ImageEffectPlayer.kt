/*
 * Shows one still image as an effect in a full-size ImageView, with the loading done by
 * Glide-based helpers. playAnim cancels any earlier Glide request and reads the URL from the
 * state's tag. It then either loads through CommSvgaResEasyUtil, whose callback resizes the player
 * to the decoded image size, or lets loadImage pick a GlideImageLoader call from the owner's
 * settings. The animation controls do nothing, isRunning is false, and stopAnim and clear reset
 * the load state.
 */
package com.zentezo.hy.effect.player

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.hy.effect.constant.HYEffectResizeType
import com.zentezo.hy.effect.constant.HYEffectScaleType
import com.zentezo.hy.effect.contract.HYEffectInnerPlayerContract
import com.zentezo.hy.effect.params.HYEffectResizeParams
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import effect2.EffectState

/**
 * 用于展示静态图的播放器
 */
class ImageEffectPlayer(context: Context) : HYEffectBasePlayer(), HYEffectInnerPlayerContract {

    /**
     * Fills its FrameLayout parent and stays centred; view exposes this same instance.
     */
    private val imageView = ImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
    }

    override val view: View
        get() = imageView
    override var isResourceLoadComplete: Boolean = false
    override var lastEffectParams: EffectState? = null
    override var effectUrl: String? = null
        private set
    /**
     * A static image has nothing to run, so this reports false whatever has been loaded.
     */
    override fun isRunning(): Boolean = false

    /**
     * Clearing the last params as well as the flag means the next play is treated as a fresh load.
     */
    override fun resetResourceLoadState() {
        isResourceLoadComplete = false
        lastEffectParams = null
    }

    /**
     * Pause, replay and listener calls are accepted and ignored, so no listener ever gets
     * callbacks from this player.
     */
    override fun pauseAnim() {}

    override fun replayAnim(startFrame: Float?) {}

    override fun setAnimListener(listener: WalrusAnimListener?) {}

    override fun playAnim(
        type: WalrusAnimType,
        params: EffectState,
        resizeParams: HYEffectResizeParams?
    ) {
        // Cancelling first stops a slower earlier load from landing on the view after the new URL
        // is set.
        Glide.with(imageView.context.applicationContext).clear(imageView)
        // A tag that is not a String ends the call here, after the cancel, and effectUrl keeps its
        // old value.
        val effectUrl = params.tag as? String ?: return
        this.effectUrl = effectUrl
        imageView.setImageDrawable(null)
        // 需要动态resize
        if (resizeParams != null && resizeParams.resizeType != HYEffectResizeType.TYPE_UNKNOWN) {
            // On the resize path the callback gets the decoded width and height, and these drive
            // the resize.
            CommSvgaResEasyUtil.loadImage(
                imageView.context,
                imageView,
                effectUrl,
                ImageLoadCallback(
                    params = resizeParams,
                    player = this
                )
            )
        } else {
            // 否则根据配置加载
            loadImage(
                url = effectUrl,
                mode = params.owner?.retryCount ?: 0,
                width = params.owner?.width ?: 0,
                height = params.owner?.height ?: 0,
                priority = params.owner?.getPriority(),
                intelligentCompression = params.owner?.enabled
            )
        }
    }

    /**
     * When owner is null the caller passes mode 0, sizes 0 and null flags, which ends in
     * loadUrlWithError.
     */
    fun loadImage(
        url: String,
        mode: Int,
        width: Int,
        height: Int,
        priority: Priority?,
        intelligentCompression: Boolean?
    ) {
        // A negative mode gives a circle crop, zero gives a size-based load and a positive value
        // gives a placeholder load.
        when {
            mode >= 0 -> {
                if (mode == 0) {
                    // Both sizes must be non-zero. For example, 300 by 200 takes a sized load,
                    // while 300 by 0 falls through to loadUrlWithError.
                    if (width != 0 && height != 0) {
                        // With compression on, the priority argument is ignored and
                        // Priority.IMMEDIATE is always used.
                        if (intelligentCompression == true) {
                            GlideImageLoader.loadImageInternal(
                                imageView.context,
                                url,
                                imageView,
                                isPlainLoad = false,
                                width = width,
                                height = height,
                                priority = Priority.IMMEDIATE
                            )
                        } else {
                            GlideImageLoader.loadImageWithPriority(
                                context = imageView.context,
                                url = url,
                                imageView = imageView,
                                fade = false,
                                width = width,
                                height = height,
                                priority = priority
                            )
                        }
                    } else {
                        GlideImageLoader.loadUrlWithError(imageView.context, imageView, url)
                    }
                } else {
                    // The positive mode value is passed straight through as this helper's last
                    // argument.
                    GlideImageLoader.loadImageWithPlaceholder(imageView.context, url, imageView, mode)
                }
            }

            else -> GlideImageLoader.loadCircleCrop(imageView.context, url, imageView)
        }
    }

    /**
     * Only the flag is reset; the current image stays on screen.
     */
    override fun stopAnim() {
        isResourceLoadComplete = false
    }

    override fun setScaleType(scaleType: HYEffectScaleType) {
        imageView.scaleType = scaleType.toImageViewScaleType()
    }

    /**
     * Cancels the Glide request, empties both drawable and bitmap, then resets the load state.
     */
    override fun clear() {
        Glide.with(imageView.context.applicationContext)
            .clear(imageView)
        imageView.setImageDrawable(null)
        imageView.setImageBitmap(null)
        resetResourceLoadState()
    }

    override fun currentBitmap(): Bitmap? {
        // drawToBitmap throws if the view has not been laid out; runCatching turns that into null.
        return kotlin.runCatching { imageView.drawToBitmap() }.getOrNull()
    }

    class ImageLoadCallback(
        private val params: HYEffectResizeParams,
        private val player: ImageEffectPlayer
    ) : CommSvgaResEasyUtil.ILoadCallback {

        override fun onResult(isSuccess: Boolean, width: Int, height: Int) {
            // On a failed load or a zero size, completeListener is called directly so the caller
            // is still notified without any resize.
            if (isSuccess && width != 0 && height != 0) {
                player.applyResize(player.imageView, width, height, params)
            } else {
                params.completeListener?.invoke()
            }
        }
    }
}
