/*
 * Shows a password pendant with an avatar, an effect animation and a countdown. A one-second
 * RxTimer drives the countdown: each tick lowers the remaining seconds until they reach zero. On
 * the tick after that, it hides the view, clears floatInfo and calls the dismiss listener. Each
 * setData call restarts the countdown from effectiveTime and reuses any timer that is already
 * running. Detaching from the window disposes the timer and stops the effect.
 */
package com.zentezo.hy.live.component.roomPendant.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.utils.RxTimer
import com.zentezo.hy.live.component.roomPendant.bean.LivePasswordFloatWidgetInfo
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager
import com.dorvinia.cylavik.livebusiness.databinding.LiveLayoutFloatPasswordBinding

import effect2.DisplayConfig
import effect2.EffectState

class LivePasswordFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = -1
) : DraggableViewGroup(context, attrs, def) {

    /**
     * Read by the parent's click handler, and set back to null once the countdown ends.
     */
    var floatInfo: LivePasswordFloatWidgetInfo? = null
        private set
    private var remainingSeconds = 0

    private var dismissListener: (() -> Unit)? = null

    private val mTimerTask: RxTimer by lazy { RxTimer() }

    private val timerAction = object : RxTimer.RxAction {
        override fun action(seconds: Long) {
            // Example: effectiveTime 3 shows 2, 1 and 0 on the next three ticks, and the fourth
            // tick dismisses the view.
            if (remainingSeconds > 0) {
                countDown()
            } else {
                mTimerTask.disposeInterval()
                this@LivePasswordFloatView.setGone()
                // Cleared before the listener runs, so the parent's hideAll sees no stale info.
                floatInfo = null
                dismissListener?.invoke()
            }
        }
    }

    private fun countDown() {
        remainingSeconds -= 1
        binding.tvCountDown.text = TimerUtil.formatMinuteSecond(remainingSeconds)
    }
    private val binding = LiveLayoutFloatPasswordBinding.inflate(LayoutInflater.from(context), this, true)

    private fun playEffect(effectURL: String?) {
        if (binding.effectView.isRunning()) {
            binding.effectView.stopAnim()
        }
        val effect = EffectState(effectURL)
        effect.isPending = true
        effect.clearRepeatCount()
        effect.enabled = false
        val displayConfig = DisplayConfig()
        displayConfig.shown = true
        // The overlay text comes from the shared effect memory cache, not from the widget data.
        displayConfig.text = LiveMiddlewareEffectMemoryCacheManager.get().passwordEffect
        effect.callback = displayConfig
        binding.effectView.playAnim(effect)
    }

    private fun stopEffect() {
        // Clearing happens only while an animation is running; an idle view is left as it is.
        if (binding.effectView.isRunning()) {
            binding.effectView.stopAnim()
            binding.effectView.clear()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mTimerTask.isIntervalActive()) {
            mTimerTask.disposeInterval()
        }
        stopEffect()
    }

    fun setData(data: LivePasswordFloatWidgetInfo?) {
        floatInfo = data
        if (data != null) {
            this.setVisible()
            // Only one interval runs at a time; later calls just reset remainingSeconds, which
            // restarts the countdown.
            if (!mTimerTask.isIntervalActive()) {
                // 首个参数使用默认值，每秒回调一次
                mTimerTask.startInterval(period = 1L, rxAction = timerAction)
            }
            playEffect(data.url)
            val originUrl = data.portrait.toString()
            GlideImageLoader.loadCircleCrop(context, originUrl, binding.imgUserPortrait)
            // The countdown restarts from the new effectiveTime even when the same password
            // arrives again.
            remainingSeconds = data.effectiveTime
            binding.tvCountDown.text = TimerUtil.formatMinuteSecond(data.effectiveTime)
        } else {
            this.setGone()
        }
    }

    fun setOnDismissListener(listener: (() -> Unit)?) {
        dismissListener = listener
    }

}
