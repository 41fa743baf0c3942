/*
 * Plays dating effects one at a time from a FIFO queue, showing the view during playback and
 * hiding it between items. addEffects enqueues valid effects and calls playNext. Each animation
 * end, or a load failure past the retry limit, reports the result, polls the head and calls
 * playNext again, so the queue drains itself. isPlaying stops a second animation from starting
 * while one runs, and retryCount counts failures of the current head only. When the queue runs
 * empty the finish listener fires and the cached turnaround text is cleared.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.effect.constant.HYEffectResizeType
import com.zentezo.hy.effect.params.HYEffectResizeParams
import com.zentezo.hy.effect.util.HYEffectLayerLayoutParamsUtil
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomDating.bean.MiteViaEffect
import com.zentezo.hy.live.service.roomDating.bean.MiteViaPublishEffect
import com.zentezo.hy.live.service.roomDating.bean.MiteViaTransitionEffect
import com.zentezo.hy.live.service.roomDating.rds.MiteViaRdsService
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewDatingEffectBinding
import effect2.DisplayConfig
import effect2.EffectState
import app.display.DisplayUtils
import app.text.JsonUtils2
import logging.LogHelper
import com.zentezo.component.itnet.base.ext.toJson
import java.util.LinkedList
import java.util.Queue

/**
 * 相亲动效队列播放View
 */
class MiteViaEffectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private lateinit var binding: LiveViewDatingEffectBinding
    /**
     * The head is the effect playing or about to play; it is polled only in onEffectFinished, so
     * retries replay the same item.
     */
    private val effectQueue: Queue<MiteViaEffect> = LinkedList()
    private var retryCount: Int = 0
    private var isPlaying: Boolean = false
    private var finishListener: ((v: View) -> Unit)? = null
    /**
     * With 2, a failing effect is attempted three times: at retryCount 0 and 1 it retries, and at
     * 2 it gives up.
     */
    private var maxRetryCount = 2

    init {
        binding = LiveViewDatingEffectBinding.inflate(LayoutInflater.from(context), this)
        // Stays hidden until an effect with a URL starts.
        setGone()
    }

    private fun playNext() {
        LogHelper.d("playEffect, isPlaying=$isPlaying")
        if (isPlaying) return
        // An empty queue means nothing is left to show, so the shared turnaround text used as the
        // display callback text is dropped.
        if (effectQueue.peek() == null)
            LiveMiddlewareEffectMemoryCacheManager.get().clearDatingTurnaroundEffect()
        val effect = effectQueue.peek() ?: return
        val svgaUrl = effect.svgaUrl
        // Blank URLs that passed addEffects' empty check are skipped without playing or reporting.
        if (!svgaUrl.isNullOrBlank()) {
            LogHelper.d("playEffect，svgaUrl=$svgaUrl, effectId=${effect.effectId}, config = ${JsonUtils2.toJson(effect.effectLayerLayoutParamsList)}")
            setVisible()
            isPlaying = true
            // The listener is replaced for each item so its callbacks refer to the current effect.
            binding.effectView.setAnimListener(object : WalrusAnimListener {
                override fun onError(error: String?) {
                    onLoadFailed(effect)
                }

                // Success path: post the view-screen event, report status 0, then advance the
                // queue.
                override fun onAnimationEnd() {
                    onPostEffectViewScreenEvent(effect)
                    reportPlay(effect, 0)
                    onEffectFinished(effect)
                }
            })
            binding.effectView.playAnim(
                EffectState(svgaUrl).apply {
                    setPending(true)
                    looping = false
                    repeatCount = 1
                    entity = HYEffectLayerLayoutParamsUtil.toWalrusDynamicEntity(
                        effect.effectLayerLayoutParamsList,
                        fontScale = 1.4f
                    )
                    speed = 0.3f
                    callback = DisplayConfig().apply {
                        shown = true
                        // The text is read from the cache at the moment playback starts.
                        text = LiveMiddlewareEffectMemoryCacheManager.get().datingTurnaroundEffect
                    }
                    setResizeParams(
                        HYEffectResizeParams().apply {
                            resizeType = HYEffectResizeType.TYPE_WIDTH
                            // Scales the animation to the screen width.
                            size = DisplayUtils.getScreenWidth(context)
                        }
                    )
                }
            )
        } else {
            isPlaying = false
            onEffectFinished(effect)
        }
    }

    private fun onPostEffectViewScreenEvent(effect: MiteViaEffect) {
        when (effect) {
            is MiteViaPublishEffect -> {
                // Type 1 reports a success view and type 2 a failure view; other types report
                // nothing.
                if (effect.type == 1)
                    LiveLanvoTixServiceManager.get().getRoomDatingService().datingPromulgateSuccessViewScreen(
                        LivePlayerHelper.getInstance().liveId,
                        effect.effectLevel
                    )
                if (effect.type == 2)
                    LiveLanvoTixServiceManager.get().getRoomDatingService().datingPromulgateFailureViewScreen(
                        LivePlayerHelper.getInstance().liveId
                    )
            }

            else -> {}
        }
    }

    private fun onLoadFailed(effect: MiteViaEffect) {
        // The post-increment compares the old count; isPlaying is then cleared so playNext can
        // replay the same head.
        if (retryCount++ < maxRetryCount) {
            LogHelper.d("loadFailed retry，svgaUrl=${effect.svgaUrl}, effectId=${effect.effectId}")
            isPlaying = false
            playNext()
        } else {
            LogHelper.d("loadFailed finish，svgaUrl=${effect.svgaUrl}, effectId=${effect.effectId}")
            reportPlay(effect, 1)
            onEffectFinished(effect)
        }
    }

    private fun onEffectFinished(effect: MiteViaEffect) {
        effectQueue.poll()
        // The listener fires only when this item was the last one, not after every effect.
        if (effectQueue.isEmpty()) finishListener?.invoke(this)
        setGone()
        retryCount = 0
        isPlaying = false
        playNext()
    }

    // 上报播放结果
    private fun reportPlay(effect: MiteViaEffect, status: Int) {
        // Category 1 is used for transition effects and 2 for all others; status 0 means played
        // and 1 means retries were exhausted.
        MiteViaRdsService.get().onMiteViaEffectPlay(
            if (effect is MiteViaTransitionEffect) 1 else 2,
            LivePlayerHelper.getInstance().liveId,
            effect.effectId,
            effect.svgaUrl,
            effect.effectLayerLayoutParamsList.toJson(),
            status
        )
    }

    fun addEffects(effectList: List<MiteViaEffect>) {
        effectList.forEach {
            LogHelper.d("add effect to queue， effect=$it")
            // Drops effects without a positive id or with a null or empty URL.
            if (it.effectId > 0 && !it.svgaUrl.isNullOrEmpty())
                effectQueue.add(it)
        }
        if (effectQueue.isNotEmpty())
            playNext()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending effects are dropped when the view leaves the window.
        effectQueue.clear()
    }

    fun setFinishListener(listener: ((v: View) -> Unit)?) {
        finishListener = listener
    }
}
