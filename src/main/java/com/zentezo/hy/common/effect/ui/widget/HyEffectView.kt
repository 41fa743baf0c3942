/*
 * Hosts two animation players in one frame layout and sends each playback request to the player
 * that matches the resource's file type. playResource checks a String path, shows either the pag
 * or the svga child view, and records animType. It then starts playback through playAnim and
 * installs a listener on that player that forwards to the listener stored by setAnimListener. The
 * pause, stop, replay, clear, bitmap, URL and running-state calls all look up the player for the
 * current animType and do nothing, or return null or false, when there is none. The scale type
 * read from the XML attributes is applied to both child views once, at construction.
 */
package com.zentezo.hy.common.effect.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.common.effect.contract.HyIEffectPlayerContract
import com.zentezo.hy.common.effect.define.HyEffectScaleType
import com.zentezo.hy.common.effect.dynamicEntity.HYEffectResizeParams
import com.zentezo.hy.common.effect.util.EffectFileUtil
import com.zentezo.hy.common.effect.util.HyEffectMainLogUtil
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.widgets.WalrusScaleType
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.HyEffectViewBinding
import effect.EffectParams
import player.PagPlayer
import player.SvgaPlayer

class HyEffectView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), HyIEffectPlayerContract {

    private val tag = "HyEffectView"
    /**
     * When this is false, log() discards every message, so the lifecycle and control logging
     * produces no output.
     */
    var debugEnabled = false

    /**
     * The layout is inflated with this view as its parent, and the svgaImage and walrusAnim
     * children are reached through this binding.
     */
    private val binding: HyEffectViewBinding =
        HyEffectViewBinding.inflate(LayoutInflater.from(context), this@HyEffectView)

    /**
     * 扩展：不同类型的动画实现
     */
    private val mEffectPlayerMap: MutableMap<WalrusAnimType, HyIEffectPlayerContract> by lazy {
        // The map is created on the first lookup, and each player is bound to its own child view.
        // Only these two types have entries, so getEffectPlayer returns null for any other
        // WalrusAnimType.
        mutableMapOf(
            WalrusAnimType.TYPE_SVGA to SvgaPlayer(binding.svgaImage),
            WalrusAnimType.TYPE_PAG to PagPlayer(binding.walrusAnim)
        )
    }

    /**
     * 当前动画类型
     */
    var animType: WalrusAnimType? = null

    /**
     * The forwarding listener built in playResource reads this field when each callback fires, so
     * a later setAnimListener call also affects an animation that has already started.
     */
    private var animListener: WalrusAnimListener? = null

    var defaultScaleType: Int = HyEffectScaleType.FIT_DEFAULT.nativeInt

    /**
     * This holds the raw int from XML. Assigning it later does not update the child views, because
     * only init applies it.
     */
    var scaleType: Int = defaultScaleType

    init {
        // Attribute values are read from the styled attributes, and the TypedArray is recycled
        // before the when block uses the stored int.
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.HyEffectView
        )
        // 获取属性值
        scaleType = typedArray.getInt(
            R.styleable.HyEffectView_hy_effect_view_scaleType,
            defaultScaleType
        )
        // 设置 scaleType
        typedArray.recycle()
        // The int is mapped to a scale type on both children. FIT_DEFAULT is applied as
        // FIT_CENTER. FIT_CENTER_WIDTH and FIT_CENTER_HEIGHT have no ImageView equivalent, so the
        // svga view falls back to FIT_CENTER while the pag view gets the width or height variant.
        // An int that matches no branch leaves both children at their own defaults.
        when {
            scaleType == HyEffectScaleType.FIT_DEFAULT.nativeInt -> {
                binding.svgaImage.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.walrusAnim.setAnimViewScaleType(WalrusScaleType.FIT_CENTER)
            }

            scaleType == HyEffectScaleType.FIT_XY.nativeInt -> {
                binding.svgaImage.scaleType = ImageView.ScaleType.FIT_XY
                binding.walrusAnim.setAnimViewScaleType(WalrusScaleType.FIT_XY)
            }

            scaleType == HyEffectScaleType.FIT_START.nativeInt -> {
                binding.svgaImage.scaleType = ImageView.ScaleType.FIT_START
                binding.walrusAnim.setAnimViewScaleType(WalrusScaleType.FIT_START)
            }

            scaleType == HyEffectScaleType.FIT_CENTER.nativeInt -> {
                binding.svgaImage.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.walrusAnim.setAnimViewScaleType(WalrusScaleType.FIT_CENTER)
            }

            scaleType == HyEffectScaleType.FIT_END.nativeInt -> {
                binding.svgaImage.scaleType = ImageView.ScaleType.FIT_END
                binding.walrusAnim.setAnimViewScaleType(WalrusScaleType.FIT_END)
            }

            scaleType == HyEffectScaleType.CENTER.nativeInt -> {
                binding.svgaImage.scaleType = ImageView.ScaleType.CENTER
                binding.walrusAnim.setAnimViewScaleType(WalrusScaleType.CENTER)
            }

            scaleType == HyEffectScaleType.CENTER_CROP.nativeInt -> {
                binding.svgaImage.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.walrusAnim.setAnimViewScaleType(WalrusScaleType.CENTER_CROP)
            }

            scaleType == HyEffectScaleType.CENTER_INSIDE.nativeInt -> {
                binding.svgaImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                binding.walrusAnim.setAnimViewScaleType(WalrusScaleType.CENTER_INSIDE)
            }

            scaleType == HyEffectScaleType.FIT_CENTER_WIDTH.nativeInt -> {
                binding.svgaImage.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.walrusAnim.setAnimViewScaleType(WalrusScaleType.FIT_CENTER_WIDTH)
            }

            scaleType == HyEffectScaleType.FIT_CENTER_HEIGHT.nativeInt -> {
                binding.svgaImage.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.walrusAnim.setAnimViewScaleType(WalrusScaleType.FIT_CENTER_HEIGHT)
            }
        }
    }



    /**
     * 获取当前动画类型对应的播放器
     */
    private fun getEffectPlayer(): HyIEffectPlayerContract? {
        // This returns null when animType is unset or has no registered player, which turns every
        // delegating call into a no-op.
        return if (animType != null && mEffectPlayerMap.contains(animType)) {
            mEffectPlayerMap[animType]
        } else {
            null
        }
    }

    /**
     * 更新View布局的可见性
     */
    private fun updateVisibility() {
        // Both children are hidden, but this view itself keeps its current visibility.
        binding.walrusAnim.gone()
        binding.svgaImage.gone()
    }

    override fun clear() {
        log("clear")
        getEffectPlayer()?.clear()
    }

    override fun currentBitmap(): Bitmap? {
        return getEffectPlayer()?.currentBitmap()
    }

    fun play(params: EffectParams) {
        playResource(params)
    }

    /**
     * 播放素材资源
     */
    fun playResource(params: EffectParams, resizeParams: HYEffectResizeParams? = null) {

        // A null resource hides the whole view and leaves animType and the current player
        // untouched.
        if (params.resource == null) {
            this.gone()
            return
        }
        this.visible()

        // Only String paths are handled. A non-null resource of any other type makes the view
        // visible but starts nothing and keeps the previous animType.
        if (params.resource is String) {

            val filePath = (params.resource as String)
            when {
                // pag 文件
                EffectFileUtil.isPagFile(filePath) -> {
                    binding.walrusAnim.visible()
                    binding.svgaImage.gone()
                    animType = WalrusAnimType.TYPE_PAG
                }
                // svga 文件
                EffectFileUtil.isSvgaFile(filePath) || EffectFileUtil.isSvgaZipFile(filePath) -> {
                    binding.walrusAnim.gone()
                    binding.svgaImage.visible()
                    animType = WalrusAnimType.TYPE_SVGA
                }
                else -> {
                    // The player for the previous type is stopped before animType is cleared, so
                    // an unsupported file does not leave the old animation running.
                    getEffectPlayer()?.stopAnim()
                    animType = null
                }
            }

            // 触发播放地址
            animType?.let {
                // playAnim records the type again and hands the params and resizeParams to the
                // player. The forwarding listener is installed after this call returns.
                playAnim(it, params, resizeParams)
                // 结合外部回调
                getEffectPlayer()?.setAnimListener(object : WalrusAnimListener {
                    override fun onAnimationCancel() {
                        super.onAnimationCancel()
                        animListener?.onAnimationCancel()
                    }

                    // Unlike the other three overrides, this one does not call super before
                    // forwarding.
                    override fun onAnimationEnd() {
                        animListener?.onAnimationEnd()
                    }

                    override fun onAnimationStart() {
                        super.onAnimationStart()
                        animListener?.onAnimationStart()
                    }

                    override fun onError(e: String?) {
                        super.onError(e)
                        animListener?.onError(e)
                    }
                })
            } ?: run {
                // Reached when the path matched neither pag nor svga; both players are hidden
                // while this view stays visible.
                updateVisibility()
            }
        }
    }

    /**
     * 调试的日志信息
     */
    private fun log(message: String?) {
        if (debugEnabled) {
            // The hashCode is attached so that log lines from different instances can be told
            // apart.
            HyEffectMainLogUtil.getLogProvider().log(tag, message, "hashCode = ${this.hashCode()}")
        }
    }

    override fun getEffectUrl(): String? {
        return getEffectPlayer()?.getEffectUrl()
    }

    override fun isRunning(): Boolean {
        // This reports false when no player is selected.
        return getEffectPlayer()?.isRunning() ?: false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        log("onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        log("onDetachedFromWindow")
    }

    override fun pauseAnim() {
        log("pauseAnim")
        getEffectPlayer()?.pauseAnim()
    }

    override fun playAnim(
        type: WalrusAnimType,
        params: EffectParams,
        resizeParams: HYEffectResizeParams?
    ) {
        log("playAnim")
        // Recording the type first makes getEffectPlayer resolve to the matching player. A caller
        // that uses this method directly switches players without changing which child view is
        // visible.
        this.animType = type
        getEffectPlayer()?.playAnim(type, params, resizeParams)
    }

    override fun replayAnim(speed: Float?) {
        log("replayAnim")
        getEffectPlayer()?.replayAnim(speed)
    }

    override fun setAnimListener(listener: WalrusAnimListener?) {
        // This only stores the listener, and the forwarding listener reads it later.
        animListener = listener
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        // This applies only to the svga child, and the pag view keeps the scale type that was set
        // in init.
        binding.svgaImage.scaleType = scaleType
    }

    override fun stopAnim() {
        log("stopAnim")
        getEffectPlayer()?.stopAnim()
    }
}
