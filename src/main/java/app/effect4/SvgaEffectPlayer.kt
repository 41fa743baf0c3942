/*
 * Shows one effect in a full-size image view, loading it either as a plain image through Glide or
 * as an SVGA animation, depending on the string tag of the effect state. playAnim cancels any
 * earlier Glide request, copies the callback flags onto the view, then passes control to
 * applyEffectParams, which picks the load path, records effectUrl and sets visibility. When resize
 * params ask for width- or height-based sizing, the loader callbacks report the resource's natural
 * size to resizeView, which rewrites the layout params and reports the new size. SVGA start,
 * finish and error events go to the listener set through setAnimListener. clear undoes the loaded
 * state, and clearOnStop, set during playAnim, decides whether the view itself is cleared.
 */
package app.effect4

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.drawToBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.hy.common.utils.setInSampleSizeThreshold
import com.zentezo.hy.effect.constant.HYEffectResizeType
import com.zentezo.hy.effect.constant.HYEffectScaleType
import com.zentezo.hy.effect.contract.HYEffectInnerPlayerContract
import com.zentezo.hy.effect.params.HYEffectResizeParams
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.opensource.svgaplayer.SVGADrawable
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.svga.SVGALoadUtil
import com.dorvinia.cylavik.svga.listener.OnSvgaPerformListener
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView
import app.effect.EffectUtils
import effect2.EffectState

class SvgaEffectPlayer(context: Context) : HYEffectInnerPlayerContract {
    /**
     * The -1 values are MATCH_PARENT, so the view fills its FrameLayout parent. The view clears
     * itself after stopping until playAnim replaces that flag with params.enabled.
     */
    override val view: LtSvgaImageView = LtSvgaImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(-1, -1, Gravity.CENTER)
        setClearsAfterStop(true)
    }

    private var animListener: WalrusAnimListener? = null
    /**
     * playAnim replaces this only when the effect has a callback, so otherwise the value from the
     * previous play stays in force for clear.
     */
    private var clearOnStop = true

    override var effectUrl: String? = null
        private set
    override var lastEffectParams: EffectState? = null
    /**
     * The setter is public, and nothing in this class ever sets the flag to true; stopAnim and
     * resetResourceLoadState only set it to false.
     */
    override var isResourceLoadComplete: Boolean = false

    override fun setAnimListener(listener: WalrusAnimListener?) {
        animListener = listener
    }

    override fun stopAnim() {
        isResourceLoadComplete = false
        view.stopAnimation()
    }

    /**
     * The Glide request is cleared first, so a pending image load cannot attach a drawable after
     * the view has been emptied.
     */
    override fun clear() {
        Glide.with(view.context.applicationContext).clear(view)
        stopAnim()
        if (clearOnStop) view.clear()
        resetResourceLoadState()
        view.callback = null
        view.setImageDrawable(null)
        view.setImageBitmap(null)
    }

    /**
     * androidx drawToBitmap throws IllegalStateException if the view has not been laid out yet.
     */
    override fun currentBitmap(): Bitmap = view.drawToBitmap()

    override fun replayAnim(progress: Float?) {
        view.startAnimation()
    }

    override fun pauseAnim() {
        view.pauseAnimation()
    }

    // Running only while an SVGA drawable with images or sprites is animating
    override fun isRunning(): Boolean = view.isAnimating && view.drawable.let { drawable ->
        drawable is SVGADrawable &&
            (drawable.getVideoItem().imageMap?.isEmpty() == false ||
                drawable.getVideoItem().movieItem?.sprites?.isNotEmpty() == true)
    }

    override fun setScaleType(scaleType: HYEffectScaleType) {
        view.scaleType = scaleType.toImageViewScaleType()
    }

    override fun playAnim(
        type: WalrusAnimType,
        params: EffectState,
        resizeParams: HYEffectResizeParams?,
    ) {
        // This removes whatever the previous effect left behind, before the new flags are applied
        // and the new resource is loaded.
        Glide.with(view.context.applicationContext).clear(view)
        view.setImageDrawable(null)

        // With no callback, needCache, memoryKey and the clear flags keep their values from the
        // previous play.
        params.callback?.let { cfg ->
            view.needCache = cfg.shown
            view.memoryKey = cfg.text
            // A tag that is not a String is passed as an empty string here.
            setInSampleSizeThreshold(view, params.tag as? String ?: "", params.speed)
            view.setClearsAfterDetached(cfg.animated)
            view.setClearsAfterStop(params.enabled)
            clearOnStop = cfg.clickable
        }

        view.loops = params.repeatCount
        applyEffectParams(params, resizeParams)
    }

    override fun resetResourceLoadState() {
        isResourceLoadComplete = false
        lastEffectParams = null
    }

    /**
     * Example for TYPE_WIDTH: size 300 and a natural size of 600x400 give 300 wide and 300*400/600
     * = 200 high, because integer division truncates. Any other resize type leaves the size
     * unchanged but still reassigns it and reports it. Both callers return before this point when
     * a natural dimension is zero, which keeps the divisors non-zero.
     */
    fun resizeView(
        view: LtSvgaImageView,
        naturalWidth: Int,
        naturalHeight: Int,
        params: HYEffectResizeParams,
    ) {
        val layout = view.layoutParams
        if (params.resizeType == HYEffectResizeType.TYPE_WIDTH) {
            layout.width = params.size
            layout.height = params.size * naturalHeight / naturalWidth
        }
        if (params.resizeType == HYEffectResizeType.TYPE_HEIGHT) {
            layout.width = params.size * naturalWidth / naturalHeight
            layout.height = params.size
        }
        view.layoutParams = layout
        params.sizeListener?.invoke(layout.width, layout.height)
    }

    private fun applyEffectParams(effect: EffectState, params: HYEffectResizeParams?) {
        // effectUrl is reset first, so a tag that is not a String leaves it null and the view
        // hidden.
        effectUrl = null
        var isVisible = false

        val tag = effect.tag
        if (tag is String) {
            when {
                tag.isBlank() -> {
                    view.setImageDrawable(null)
                    view.setImageBitmap(null)
                }
                // With a usable resize type the image goes through CommSvgaResEasyUtil, so its
                // natural size can drive resizeView. Otherwise it goes to Glide, with every owner
                // field falling back to 0 or null when owner is missing.
                EffectUtils.isImageFile(tag) -> {
                    if (params != null && params.resizeType != HYEffectResizeType.TYPE_UNKNOWN) {
                        CommSvgaResEasyUtil.loadSvga(view.context, view, tag, ResizeLoadCallback(params, this))
                    } else {
                        loadEffect(
                            url = tag,
                            mode = effect.owner?.retryCount ?: 0,
                            width = effect.owner?.width ?: 0,
                            height = effect.owner?.height ?: 0,
                            priority = effect.owner?.getPriority(),
                            immediate = effect.owner?.enabled,
                        )
                    }
                    isVisible = true
                }
                EffectUtils.isSvgaOrZipFile(tag) -> {
                    // When checked is true, a static drawable is shown instead of the animation,
                    // falling back to the default image when progress is null.
                    if (effect.callback?.checked == true) {
                        view.setImageDrawable(null)
                        view.setImageBitmap(null)
                        view.setImageResource(effect.callback?.progress ?: R.drawable.base_default_image)
                    } else {
                        SVGALoadUtil.loadSvgaWithConfigFlag(
                            view,
                            tag,
                            EffectUtils.toSvgaConfig(effect.entity),
                            false,
                            EffectPerformListener(params, this),
                        )
                    }
                    isVisible = true
                }
            }
            // The tag is stored even when it is blank or matches neither file check.
            effectUrl = tag
        }

        // The view is shown only when the image or SVGA branch matched.
        view.quickVisible(isVisible)
    }

    private fun loadEffect(
        url: String,
        mode: Int,
        width: Int,
        height: Int,
        priority: com.bumptech.glide.Priority?,
        immediate: Boolean?,
    ) {
        // Order of the checks matters. A negative mode gives a circle crop, and any other non-zero
        // mode gives a rounded image with that radius argument, even when a size is known. A width
        // or height of 0 falls back to an unsized load. For example, mode 0 with 100x100 and
        // immediate true loads at IMMEDIATE priority, ignoring the priority passed in.
        when {
            mode < 0 -> GlideImageLoader.loadCircleCrop(view.context, url, view)
            mode != 0 -> GlideImageLoader.loadRoundedImage(view.context, url, view, mode)
            width == 0 || height == 0 -> GlideImageLoader.loadImage(view.context, url, view)
            immediate == true -> GlideImageLoader.loadImageInternal(
                view.context,
                url,
                view,
                false,
                width,
                height,
                priority = com.bumptech.glide.Priority.IMMEDIATE,
            )
            else -> GlideImageLoader.loadImageWithSize(
                view.context,
                url,
                view,
                false,
                width,
                height,
                priority = priority,
            )
        }
    }

    private class ResizeLoadCallback(
        private val params: HYEffectResizeParams,
        private val player: SvgaEffectPlayer,
    ) : CommSvgaResEasyUtil.ILoadCallback {
        /**
         * On failure or a zero dimension, only completeListener fires. On success, resizeView
         * reports through sizeListener instead.
         */
        override fun onResult(success: Boolean, width: Int, height: Int) {
            if (!success || width == 0 || height == 0) {
                params.completeListener?.invoke()
                return
            }
            player.resizeView(player.view, width, height, params)
        }
    }

    private class EffectPerformListener(
        private val params: HYEffectResizeParams?,
        private val player: SvgaEffectPlayer,
    ) : OnSvgaPerformListener {
        override fun onEntityConfig(width: Double, height: Double) {
            // Without a usable resize type, the natural size is ignored and neither listener
            // fires.
            if (params == null || params.resizeType == HYEffectResizeType.TYPE_UNKNOWN) return

            // toInt truncates toward zero, so a reported dimension below 1.0 becomes 0 and takes
            // the completion path.
            val intWidth = width.toInt()
            val intHeight = height.toInt()
            if (intWidth == 0 || intHeight == 0) {
                params.completeListener?.invoke()
                return
            }

            player.resizeView(player.view, intWidth, intHeight, params)
        }

        override fun onError(code: Int, message: String?) {
            // Only the message is forwarded; the error code is dropped.
            player.animListener?.onError(message)
        }

        override fun onFinish() {
            player.animListener?.onAnimationEnd()
        }

        override fun onStart() {
            player.animListener?.onAnimationStart()
        }
    }
}
