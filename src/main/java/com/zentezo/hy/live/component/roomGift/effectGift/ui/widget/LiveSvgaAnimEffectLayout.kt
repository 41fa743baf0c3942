/*
 * Plays enter-room relation effects one at a time, in arrival order, in an effect view inflated
 * from a layout. enqueueEffect adds a bean and tries to start it. playNextEffect starts the head
 * of the queue only when the effect view is not running. One shared listener starts the next
 * effect when an animation ends or fails. hasPendingEffects combines the animating flag and the
 * queue. When this view carries the noble enter-room id, starts and enqueues ask the small-effect
 * offset helper to update this view's offset, while ends and errors do so only once nothing is
 * playing or queued.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.hy.effect.constant.HYEffectResizeType
import com.zentezo.hy.effect.params.HYEffectResizeParams
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.hy.effect.util.HYEffectLayerLayoutParamsUtil
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveRelationEnterRoomEffectBean
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectOffsetHelper
import com.zentezo.spider.view.core.ext.getScreenWidth
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.dorvinia.cylavik.livebusiness.R
import effect2.EffectState
import java.util.LinkedList
import java.util.Queue

/**
 * SVGA动画效果显示
 */
class LiveSvgaAnimEffectLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : FrameLayout(context, attrs, defStyleAttr) {

    private var effectView: HYEffectView? = null
    /**
     * Elements are added at the tail and polled from the head.
     */
    private val pendingQueue: Queue<LiveRelationEnterRoomEffectBean> = LinkedList()
    /**
     * Set when playNextEffect starts an effect and cleared on end or error.
     */
    private var animating = false
    /**
     * One listener instance serves every played effect.
     */
    private val animListener = AnimListener()

    init {
        LayoutInflater.from(context).inflate(R.layout.live_view_user_relation_svga, this)
        effectView = findViewById(R.id.hyEffectViewEnterRoomEffect)
        effectView?.setAnimListener(animListener)
    }

    inner class AnimListener : WalrusAnimListener {
        override fun onAnimationStart() {
            animating = true
            notifyNobleVisibility()
        }

        /**
         * Cleared before playNextEffect, so checkNobleIdle sees whether another effect was
         * started.
         */
        override fun onAnimationEnd() {
            animating = false
            playNextEffect()
            checkNobleIdle()
        }

        override fun onError(errorMsg: String?) {
            animating = false
            playNextEffect()
            checkNobleIdle()
        }
    }

    fun enqueueEffect(element: LiveRelationEnterRoomEffectBean) {
        pendingQueue.add(element)
        playNextEffect()
        // Called after the play attempt, so the helper sees the updated state.
        notifyNobleVisibility()
    }

    fun hasPendingEffects() = animating || pendingQueue.isNotEmpty()

    /**
     * The noble offset behaviour depends only on this view's id.
     */
    private fun isNobleEnterRoomEffectView() = id == R.id.liveUserNobleEnterRoomEffectView

    private fun playNextEffect() {
        if (pendingQueue.isEmpty()) return
        // A running effect leaves the element queued; the listener picks it up when that effect
        // ends.
        if (effectView?.isRunning() == true) return
        val currentElement = pendingQueue.poll()
        // A null head is skipped and the next element is tried.
        if (currentElement == null) {
            playNextEffect()
            return
        }
        animating = true
        // sceneType 1 selects scaling 7 and scale 1.8f. Any other value, such as 2, gives -1 and
        // 1.6f.
        val isSceneTypeOne = currentElement.sceneType == 1

        // 设置播放地址并开始播放
        // 根据不同场景设置不同的参数
        effectView?.let { currentEffectView ->
            val effectState = EffectState(currentElement.effectURL)
            effectState.setPending(true)
            effectState.setRepeatCount(1)

            // 设置不同的布局参数
            val scaling = if (isSceneTypeOne) 7 else -1
            val scale = if (isSceneTypeOne) 1.8f else 1.6f

            effectState.setEntity(
                HYEffectLayerLayoutParamsUtil.toWalrusDynamicEntity(
                    currentElement.layerLayoutParamsList,
                    scaling,
                    scale
                )
            )

            // 通用设置
            val scaleParams = HYEffectResizeParams()
            // The effect is resized to match the screen width.
            scaleParams.size = getScreenWidth()
            scaleParams.resizeType = HYEffectResizeType.TYPE_WIDTH
            effectState.setResizeParams(scaleParams)

            currentEffectView.playAnim(effectState)
        }
    }

    private fun checkNobleIdle() {
        // Updates only when this is the noble view and it is fully idle.
        if (isNobleEnterRoomEffectView() && !hasPendingEffects()) {
            LiveRoomGiftSmallEffectOffsetHelper.INSTANCE.updateOffsetForView(this)
        }
    }

    private fun notifyNobleVisibility() {
        if (isNobleEnterRoomEffectView()) {
            LiveRoomGiftSmallEffectOffsetHelper.INSTANCE.updateOffsetForView(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Queued effects are dropped rather than kept for a later attach.
        pendingQueue.clear()
        animating = false
        effectView?.clear()
        if (isNobleEnterRoomEffectView()) {
            // Resets any offset applied to the noble view so it does not persist.
            translationY = 0f
        }
    }
}
