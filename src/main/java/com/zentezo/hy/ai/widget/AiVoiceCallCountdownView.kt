/*
 * Shows the time left in a call as mm:ss, counting down once a second from the countDown value in
 * AiVoiceCallManager's config, while the countdown icon's alpha pulses. startAnim must be called
 * to begin, and calling it again restarts from the config's current value; stopAnim, also run on
 * detach, cancels the timer and the pulse.
 */
package com.zentezo.hy.ai.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.ai.databinding.AiViewVoiceCallCountdownBinding
import com.zentezo.hy.ai.manager.AiVoiceCallManager

/**
 * 通话剩余时长倒计时：按当前通话配置里服务器给的剩余时间（秒）每秒递减显示 mm:ss，图标随之呼吸缩放。
 */
class AiVoiceCallCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = AiViewVoiceCallCountdownBinding.inflate(LayoutInflater.from(context), this, true)
    private var timer: CountDownTimer? = null
    private var iconAnimator: ObjectAnimator? = null

    /**
     * 开始（或按最新剩余时间重新开始）倒计时与图标动画。
     */
    fun startAnim() {
        // Clears any running timer and animator first, so repeated calls never leave two
        // countdowns running.
        stopAnim()
        // A missing config counts as 0 seconds.
        val remainingSeconds = AiVoiceCallManager.get().configInfo?.countDown ?: 0
        render(remainingSeconds.toLong())
        // With 0 or fewer seconds no timer is started and the text stays at 00:00, but the icon
        // still pulses.
        if (remainingSeconds > 0) {
            timer = object : CountDownTimer(remainingSeconds * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Rounds up to whole seconds, so the first tick shows the full time: 59,400 ms
                    // left gives (59400 + 999) / 1000 = 60, shown as 01:00.
                    render((millisUntilFinished + 999L) / 1000L)
                }

                // At the end the text is set to 00:00 and the pulse is stopped as well.
                override fun onFinish() {
                    render(0L)
                    stopAnim()
                }
            }.start()
        }
        // Alpha runs from 1 to 0.4 and back, 800 ms each way, repeating until stopAnim cancels it.
        iconAnimator = ObjectAnimator.ofFloat(binding.ivIconCountDown, "alpha", 1f, 0.4f).apply {
            duration = 800L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    /**
     * 停止倒计时与图标动画，文字保留最后的值。
     */
    fun stopAnim() {
        timer?.cancel()
        timer = null
        iconAnimator?.cancel()
        iconAnimator = null
        // Cancelling leaves the alpha mid-pulse, so it is reset to fully opaque.
        binding.ivIconCountDown.alpha = 1f
    }

    override fun onDetachedFromWindow() {
        stopAnim()
        super.onDetachedFromWindow()
    }

    private fun render(seconds: Long) {
        // Negative values show as 00:00; for example 125 seconds gives 125 / 60 = 2 and 125 % 60 =
        // 5, shown as 02:05.
        val safe = seconds.coerceAtLeast(0L)
        binding.tvCountdown.text = String.format("%02d:%02d", safe / 60, safe % 60)
    }
}
