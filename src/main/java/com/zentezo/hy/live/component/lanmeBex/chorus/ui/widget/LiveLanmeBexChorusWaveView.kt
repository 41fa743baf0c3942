/*
 * Shows the chorus sound-wave effect, where a wave view that plays an SVGA asset and a center line
 * view fade in and out together. fadeIn first starts the SVGA through playWaveAnim, then runs one
 * AnimatorSet that takes both alphas from 0 to 1. fadeOut runs from the current alphas down to 0
 * and then calls reset to stop, hide and restore both views. The single animator field holds the
 * running set, and each new fade cancels the previous one. End listeners act only while their set
 * is still the stored one, and detaching from the window cancels any running fade.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexChorusViewWaveBinding
import effect2.DisplayConfig
import effect2.EffectState

/**
 * 直播合唱特效视图，用于合唱过程中的 SVGA 以及音波
 *
 * 功能：
 * 1. 管理合唱特效 SVGA 和音波动画的显示/隐藏
 * 2. 支持渐变动画效果，平滑引入和移除
 * 3. 处理视图生命周期，在分离时取消动画
 *
 */
@StabilityInferred(parameters = 0)
class LiveLanmeBexChorusWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    // ============================================================================
    // 核心依赖模块
    // ============================================================================
    /** 视图绑定对象，用于访问和操作布局视图 */
    private val binding: LiveLanmeBexChorusViewWaveBinding =
        LiveLanmeBexChorusViewWaveBinding.inflate(LayoutInflater.from(context), this)

    // ============================================================================
    // 动画控制模块
    // ============================================================================
    /** 动画对象，用于控制视图的渐入渐出动画，便于管理和取消动画生命周期 */
    private var animator: Animator? = null

    // ============================================================================
    // 动画方法
    // ============================================================================
    /**
     * 取消当前正在执行的动画
     */
    fun cancelAnimation() {
        // Animator.cancel on a started set calls onAnimationCancel and then onAnimationEnd, while
        // the field still points to that set, so a cancelled fade-out's listener passes its
        // identity check and runs its cleanup here.
        animator?.cancel()
        animator = null
    }

    /**
     * 播放合唱波浪动画
     * 初始化并启动 SVGA 合唱波效果动画
     */
    fun playWaveAnim() {
        // Both views become visible at alpha 0, so the SVGA can start playing without showing
        // until a fade raises the alpha.
        binding.waveView.setVisible()
        binding.waveView.alpha = 0f
        binding.lineView.setVisible()
        binding.lineView.alpha = 0f

        val path = "svga/anim_live_sing_wave_chorus.svga"
        if (path.isNotEmpty()) {
            val effect = EffectState(path).apply {
                callback = DisplayConfig()
                clearRepeatCount()
            }
            // The SVGA starts here while still transparent, and fadeIn reveals it afterwards.
            binding.waveView.playAnim(effect)
        }
    }

    /**
     * 显示波浪视图
     * 以默认时长触发渐入动画
     */
    fun showWave() {
        // Uses fadeIn's default duration of 500 ms.
        fadeIn()
    }

    /**
     * 渐入效果动画
     * 实现波浪视图与中线同时从透明到不透明的平滑过渡效果
     *
     * @param durationMs 动画持续时间，单位毫秒，默认 500ms
     */
    fun fadeIn(durationMs: Long = 500) {
        // 1. 播放动画
        playWaveAnim()

        // 2. 取消之前的动画
        cancelAnimation()
        // 3. 中线的以及音波视图处理
        binding.lineView.visibility = View.VISIBLE
        // Visibility and alpha are set again after cancelling, because a cancelled fade-out's end
        // listener runs reset, which leaves both views gone at alpha 1.
        binding.lineView.alpha = 0f
        binding.waveView.visibility = View.VISIBLE
        binding.waveView.alpha = 0f

        // Both animators start at 0 rather than at the current alpha, so a fade-in that interrupts
        // a half-done fade-out first jumps to fully transparent.
        val lineAnimator = ObjectAnimator.ofFloat(binding.lineView, View.ALPHA, 0f, 1f)
        val waveAnimator = ObjectAnimator.ofFloat(binding.waveView, View.ALPHA, 0f, 1f)

        val set = AnimatorSet().apply {
            playTogether(lineAnimator, waveAnimator)
            // The duration is set on the set, so it applies to both child animators, for example
            // 500 ms each, and they finish together.
            duration = durationMs
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Only the set that is still stored may clear the field, so a fade replaced by
                    // a newer one cannot null out the newer animator.
                    if (animator !== animation) return
                    animator = null
                }
            })
        }
        // The set is stored before start, so the identity check in its listener matches.
        animator = set
        set.start()
    }

    /**
     * 渐出效果动画
     * 实现波浪视图与中线的淡出效果
     *
     * @param durationMs 动画持续时间，单位毫秒，默认 500ms
     * @param onEnd 动画结束回调，默认为 null
     */
    fun fadeOut(durationMs: Long = 500, onEnd: (() -> Unit)? = null) {
        // 1. 取消之前的动画
        cancelAnimation()

        // 2. 中线以及音波判断当前的透明度
        val lineAlpha = binding.lineView.alpha
        // Starting from the current alpha keeps the motion smooth. A fade-in cancelled at 0.4
        // fades from 0.4 to 0 over the full duration instead of jumping to 1.
        val waveAlpha = binding.waveView.alpha

        // 3. 播放动画
        val lineAnimator = ObjectAnimator.ofFloat(
            binding.lineView,
            View.ALPHA,
            lineAlpha,
            0f
        )
        val waveAnimator = ObjectAnimator.ofFloat(
            binding.waveView,
            View.ALPHA,
            waveAlpha,
            0f
        )

        val set = AnimatorSet().apply {
            playTogether(lineAnimator, waveAnimator)
            duration = durationMs
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // cancelAnimation calls cancel while the field still holds this set, so
                    // cancelling a fade-out through it (including on detach) also runs reset and
                    // onEnd.
                    if (animator !== animation) return
                    reset()
                    animator = null
                    binding.lineView.visibility = View.GONE
                    // onEnd runs only after both views are hidden and their alpha is restored to
                    // 1.
                    onEnd?.invoke()
                }
            })
        }
        animator = set
        set.start()
    }

    /**
     * 重置视图状态到初始值
     * 包括动画停止、资源释放和属性复位
     */
    private fun reset() {
        // The SVGA is stopped and cleared only while it is playing, and the views are hidden
        // either way.
        if (binding.waveView.isRunning()) {
            binding.waveView.stopAnim()
            binding.waveView.clear()
        }
        // Alpha returns to 1 while the views are gone, and playWaveAnim and fadeIn set it back to
        // 0 before showing them again.
        binding.waveView.setGone()
        // 重置透明度值
        binding.waveView.alpha = 1.0f
        binding.lineView.setGone()
        // 重置透明度值
        binding.lineView.alpha = 1.0f
    }

    // ============================================================================
    // 视图生命周期
    // ============================================================================
    /**
     * 视图从窗口分离时调用
     * 取消正在执行的动画
     */
    override fun onDetachedFromWindow() {
        // Cancelled before super, so no set keeps driving the alpha of a detached view.
        cancelAnimation()
        super.onDetachedFromWindow()
    }

    // ============================================================================
    // 布局参数动态设置方法
    // ============================================================================
    /**
     * 设置合唱特效视图宽度（以 dp 为单位）
     *
     * @param widthDp 宽度值，单位 dp，转换为像素后设置视图宽度
     */
    fun setChorusEffectViewWidthDp(widthDp: Int) {
        setChorusEffectViewWidthPx(widthDp.dp)
    }

    /**
     * 设置合唱特效视图宽度（以 px 为单位）
     * 修改音波视图的布局参数
     *
     * @param widthPx 宽度值，单位 px
     */
    fun setChorusEffectViewWidthPx(widthPx: Int) {
        // The cast holds because the binding inflates the wave view into this ConstraintLayout.
        // Only the wave view's width changes, and reassigning layoutParams requests a new layout.
        val params = binding.waveView.layoutParams as ConstraintLayout.LayoutParams
        params.width = widthPx
        binding.waveView.layoutParams = params
    }

    companion object
}
