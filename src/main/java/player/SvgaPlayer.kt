/*
 * Drives an SVGA image view through the effect-player contract. playAnim copies any SVGA options
 * onto the view, records the URL and starts loading. The load callbacks pass start, finish and
 * errors to the listener stored by setAnimListener. Once the entity's size is known, resize scales
 * the layout to a requested width or height. clear stops playback and drops the drawable, unless
 * the last options turned auto-release off.
 */
package player

import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import com.zentezo.hy.common.effect.contract.HyIEffectPlayerContract
import com.zentezo.hy.common.effect.dynamicEntity.HYEffectResizeParams
import com.zentezo.hy.effect.constant.HYEffectResizeType
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.dorvinia.cylavik.svga.SVGALoadUtil
import com.dorvinia.cylavik.svga.listener.OnSvgaPerformListener
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView
import effect.EffectParams

/**
 * Plays an SVGA (or zipped SVGA) resource of an EffectParams on the effect view's SVGA child.
 */
class SvgaPlayer(private val view: LtSvgaImageView) : HyIEffectPlayerContract {

    private var animListener: WalrusAnimListener? = null
    private var effectUrl: String? = null
    /**
     * Starts true and changes only when a play call carries SVGA options, so a later play without
     * options keeps the previous value.
     */
    private var releaseOnClear = true

    override fun getEffectUrl(): String? = effectUrl

    override fun clear() {
        view.stopAnimation(true)
        if (releaseOnClear) {
            view.setImageDrawable(null)
        }
        effectUrl = null
    }

    override fun replayAnim(speed: Float?) {
        // speed is ignored here; the view restarts at its own rate.
        view.startAnimation()
    }

    override fun stopAnim() {
        view.stopAnimation()
    }

    override fun pauseAnim() {
        view.pauseAnimation()
    }

    override fun isRunning(): Boolean = view.isAnimating

    /**
     * drawToBitmap throws for a view that has not been laid out, so a zero-size view gives null.
     */
    override fun currentBitmap(): Bitmap? =
        if (view.width > 0 && view.height > 0) view.drawToBitmap() else null

    override fun playAnim(
        type: WalrusAnimType,
        params: EffectParams,
        resizeParams: HYEffectResizeParams?,
    ) {
        // A non-String resource returns here, before any view setting, loop count or effectUrl
        // changes.
        val url = params.resource as? String ?: return
        params.svgaOptions()?.let { options ->
            view.frameWidth = options.width
            view.frameHeight = options.height
            view.needCache = options.isCacheEnabled
            view.memoryKey = options.cacheKey
            view.clearsAfterStop = options.clearsAfterStop
            view.clearsAfterDetached = options.clearsAfterDetached
            releaseOnClear = options.autoRelease
        }
        // Loops are applied even when no SVGA options are given.
        view.loops = params.loop
        effectUrl = url
        SVGALoadUtil.loadSvgaWithConfigFlag(view, url, null, false, object : OnSvgaPerformListener {
            override fun onEntityConfig(width: Double, height: Double) {
                // Resizing waits for this callback because the entity's size is only known once it
                // has been parsed.
                resizeParams?.let { resize(it, width.toInt(), height.toInt()) }
            }

            override fun onStart() {
                animListener?.onAnimationStart()
            }

            override fun onFinish() {
                animListener?.onAnimationEnd()
            }

            override fun onError(code: Int, message: String?) {
                animListener?.onError(message)
            }
        })
    }

    /**
     * Fits the view's width or height to the requested size, keeping the entity's aspect ratio.
     */
    private fun resize(params: HYEffectResizeParams, width: Int, height: Int) {
        // A zero side would divide by zero below, and an unknown type has nothing to fit. In both
        // cases only endCallback runs.
        if (width == 0 || height == 0 || params.resizeType == HYEffectResizeType.TYPE_UNKNOWN) {
            params.endCallback?.invoke()
            return
        }
        // With no layout params, the size stays as it is and neither callback runs.
        val layout = view.layoutParams ?: return
        if (params.resizeType == HYEffectResizeType.TYPE_WIDTH) {
            // For example, TYPE_WIDTH with resizeValue 300 on a 750×1334 entity gives width 300
            // and height 300*1334/750 = 533, since integer division truncates.
            layout.width = params.resizeValue
            layout.height = params.resizeValue * height / width
        } else {
            layout.width = params.resizeValue * width / height
            layout.height = params.resizeValue
        }
        view.layoutParams = layout
        params.resizeListener?.invoke(layout.width, layout.height)
    }

    override fun setAnimListener(listener: WalrusAnimListener?) {
        animListener = listener
    }
}
