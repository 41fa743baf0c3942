/*
 * Hosts a full-size WalrusAnimView and turns DolphinEffectPlayParams into WalrusAnimParams, with
 * the subclass's animType choosing the animation kind. playAnim converts the loop count, speed,
 * scale type and dynamic images and texts, then starts playback only when autoPlay is set. The
 * listener callbacks keep the private playing flag in step and forward start, end, error and
 * cancel to the delegate. updateDynamicEntity re-enters playAnim with a copied params object.
 * destroy stops playback before cleaning the view, and falls back to a local release when the
 * reflective clean call is missing or throws.
 */
package com.zentezo.bizarch.dolphin.commonui.effectplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.model.WalrusAnimParams
import com.zentezo.walrus.bridge.widgets.WalrusScaleType
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.zentezo.walrus.common.dynamic.WalrusTextStyle
import com.zentezo.walrus.widget.WalrusAnimView

import org.libpag.PAGImageView

import java.lang.reflect.Method

/**
 * 通用动效 Player 的 Walrus 实现基类，子类通过 [animType] 指定动效类型。
 *
 * 注意：WalrusAnimView.clean 通过反射调用，不存在或调用失败时降级为本地清理。
 */
abstract class DolphinEffectWalrusPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : DolphinEffectBasePlayer(context, attrs) {

    /** Walrus 动效类型，由子类指定。 */
    abstract val animType: WalrusAnimType

    /**
     * Created once per player and added in init; releaseAnim can remove it from the layout, but
     * playAnim keeps targeting this same instance.
     */
    private val animView: WalrusAnimView = WalrusAnimView(context)
    /**
     * Last converted params, kept so releaseAnim can clear their dynamic entity; a blank url
     * leaves the previous value in place.
     */
    private var animParams: WalrusAnimParams? = null

    private var playing = false

    init {
        addView(animView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        ))
        animView.setAnimListener(object : WalrusAnimListener {
            override fun onAnimationStart() {
                MethodTracer.i(53768)
                playing = true
                delegate?.effectPlayStateStart(this@DolphinEffectWalrusPlayer)
                MethodTracer.o(53768)
            }

            override fun onAnimationEnd() {
                MethodTracer.i(53769)
                playing = false
                delegate?.effectPlayStateFinished(this@DolphinEffectWalrusPlayer)
                MethodTracer.o(53769)
            }

            override fun onError(message: String?) {
                MethodTracer.i(53771)
                playing = false
                // A null error message is replaced with a fixed fallback text, so the delegate
                // always receives an exception with a message.
                delegate?.effectPlayStateFailed(
                    this@DolphinEffectWalrusPlayer,
                    IllegalStateException(message ?: "动效播放失败"),
                )
                MethodTracer.o(53771)
            }

            override fun onAnimationCancel() {
                MethodTracer.i(53770)
                playing = false
                delegate?.effectPlayStateCancel(this@DolphinEffectWalrusPlayer)
                MethodTracer.o(53770)
            }
        })
    }

    /**
     * True only when the callback flag and animView.isRunning agree; either one alone reads as not
     * playing.
     */
    override val isPlaying: Boolean
        get() {
        MethodTracer.i(53779)
        val running = playing && animView.isRunning()
        MethodTracer.o(53779)
        return running
    }

    override fun pause() {
        // 不支持暂停，空实现
    }

    override fun playAnim(params: DolphinEffectPlayParams) {
        MethodTracer.i(53780)
        super.playAnim(params)
        // super.playAnim has already run before this check, so a blank or whitespace-only url
        // reports failure without touching animView or animParams.
        if (params.url.isBlank()) {
            delegate?.effectPlayStateFailed(this, IllegalArgumentException("url 为空"))
            MethodTracer.o(53780)
            return
        }
        // The dynamic entity is rebuilt as a fresh WalrusDynamicEntity on every call, so entries
        // from an earlier call are not carried over.
        val walrusParams = WalrusAnimParams(params.url).apply {
            loop = params.loopCount
            speed = params.speed
            isSmallPagAnim = params.smallPagAnim
            dynamicEntity = params.dynamicEntity?.buildDynamicEntity()
        }
        // A null scaleType leaves the view's previous scale type unchanged rather than resetting
        // it.
        params.scaleType?.let {
            animView.setAnimViewScaleType(it.toWalrusScaleType())
        }

        // The factory is reassigned on every call, so a later call without generatePagImage clears
        // a factory that was set earlier.
        if (params.generatePagImage) {
            animView.generatePAGImageViewBlock = {
                // 可见性聚合时始终按可见处理
                object : PAGImageView(context) {
                    override fun onVisibilityAggregated(isVisible: Boolean) {
                        MethodTracer.i(53776)
                        super.onVisibilityAggregated(true)
                        MethodTracer.o(53776)
                    }
                }
            }
        } else {
            animView.generatePAGImageViewBlock = null
        }

        animParams = walrusParams
        if (params.autoPlay) {
            animView.playAnim(animType, walrusParams)
        }
        MethodTracer.o(53780)
    }

    override fun updateDynamicEntity(entity: DolphinEffectDynamicEntity) {
        MethodTracer.i(53781)
        super.updateDynamicEntity(entity)
        // Nothing happens while params is null; otherwise playAnim runs again with a copy that
        // keeps every setting but the dynamic entity, and autoPlay decides whether playback
        // starts.
        params?.let { current ->
            playAnim(current.copyWithDynamicEntity(entity))
        }
        MethodTracer.o(53781)
    }

    override fun replayAnim() {
        MethodTracer.i(53782)
        animView.replayAnim(null)
        MethodTracer.o(53782)
    }

    override fun stopAnim() {
        MethodTracer.i(53783)
        playing = false
        animView.stopAnim()
        MethodTracer.o(53783)
    }

    override fun destroy() {
        MethodTracer.i(53784)
        // Stopping first clears the playing flag and halts the view before it is cleaned;
        // super.destroy runs last.
        stopAnim()
        cleanAnimView()
        super.destroy()
        MethodTracer.o(53784)
    }

    private fun cleanAnimView() {
        MethodTracer.i(53785)
        // 优先反射调用 WalrusAnimView.clean，方法不存在或调用失败时本地清理
        val cleanMethod = getAnimViewCleanMethod()
        if (cleanMethod != null) {
            // Only a failed invoke triggers releaseAnim; after a successful clean the view stays
            // attached and animParams is kept.
            runCatching { cleanMethod.invoke(animView) }.onFailure {
                DLog.logWarning(TAG, "WalrusAnimView.clean 调用失败，降级为本地清理")
                releaseAnim()
            }
        } else {
            releaseAnim()
        }
        MethodTracer.o(53785)
    }

    private fun releaseAnim() {
        MethodTracer.i(53786)
        // Wrapped so that an exception from clearAll cannot skip the reference reset and view
        // removal that follow.
        runCatching { animParams?.dynamicEntity?.clearAll() }
        animParams = null
        removeView(animView)
        MethodTracer.o(53786)
    }

    /**
     * playerType is not copied because the constructor derives it again from the same url.
     */
    private fun DolphinEffectPlayParams.copyWithDynamicEntity(entity: DolphinEffectDynamicEntity): DolphinEffectPlayParams =
        DolphinEffectPlayParams(url).also { p ->
            p.loopCount = loopCount
            p.autoPlay = autoPlay
            p.speed = speed
            p.smallPagAnim = smallPagAnim
            p.generatePagImage = generatePagImage
            p.scaleType = scaleType
            p.scaleRatio = scaleRatio
            p.images = images
            p.dynamicEntity = entity
        }

    /**
     * Images go in first, then the texts entries as image URLs, then each text style with its
     * nullable font size, color and bold copied as they are.
     */
    private fun DolphinEffectDynamicEntity.buildDynamicEntity(): WalrusDynamicEntity = WalrusDynamicEntity().also { entity ->
        images.forEach { (key, bitmap) -> entity.addDynamicImage(key, bitmap) }
        texts.forEach { (key, uriString) -> entity.addDynamicImageUrl(key, uriString) }
        textStyles.forEach { (key, style) ->
            val textStyle = WalrusTextStyle().apply {
                fontSize = style.fontSize
                color = style.color
                bold = style.bold
            }
            entity.addDynamicText(key, style.text, textStyle)
        }
    }

    /**
     * The when is exhaustive over the enum, so adding a DolphinEffectPlayerScaleType constant
     * without a branch here fails to compile.
     */
    private fun DolphinEffectPlayerScaleType.toWalrusScaleType(): WalrusScaleType = when (this) {
        DolphinEffectPlayerScaleType.FIT_XY -> WalrusScaleType.FIT_XY
        DolphinEffectPlayerScaleType.FIT_START -> WalrusScaleType.FIT_START
        DolphinEffectPlayerScaleType.FIT_CENTER -> WalrusScaleType.FIT_CENTER
        DolphinEffectPlayerScaleType.FIT_CENTER_WIDTH -> WalrusScaleType.FIT_CENTER_WIDTH
        DolphinEffectPlayerScaleType.FIT_CENTER_HEIGHT -> WalrusScaleType.FIT_CENTER_HEIGHT
        DolphinEffectPlayerScaleType.FIT_END -> WalrusScaleType.FIT_END
        DolphinEffectPlayerScaleType.CENTER -> WalrusScaleType.CENTER
        DolphinEffectPlayerScaleType.CENTER_CROP -> WalrusScaleType.CENTER_CROP
        DolphinEffectPlayerScaleType.CENTER_INSIDE -> WalrusScaleType.CENTER_INSIDE
    }

    companion object {
        private const val TAG = "DolphinEffectWalrusPlayer"

        /**
         * 缓存 WalrusAnimView.clean 的反射方法对象，当前版本不存在该方法时为 null。
         */
        private val animViewCleanMethodLazy: Lazy<Method?> = lazy {
            // Looks up a public no-argument clean, including inherited ones; the lazy lookup runs
            // at most once for all instances, and a failure is logged once and cached as null.
            runCatching { WalrusAnimView::class.java.getMethod("clean") }
                .onFailure {
                    DLog.logInfo(TAG, "当前 Walrus 版本无 WalrusAnimView.clean，使用降级清理")
                }
                .getOrNull()
        }
        private fun getAnimViewCleanMethod(): Method? = animViewCleanMethodLazy.value
    }
}
