/*
 * Draws a centred row of white dots, one per countdown second, and hides them from the left while
 * a linear animator moves progress from 1 to 0 over the total seconds. Seconds arrive through
 * setSeconds, either called directly or driven by the bound view model's countdown observable.
 * When the value crosses zero it starts or stops the animator, and a start also flags an entrance
 * that the next onDraw plays. show and hide manage visibility and fade state separately from the
 * countdown, and detaching from the window unbinds and resets everything.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundViewAnimState
import com.zentezo.bizarch.dolphin.gardator.interaction.fadeInRoundView
import com.zentezo.bizarch.dolphin.gardator.interaction.fadeOutRoundView
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundCountdownViewModel as CountdownViewModel

/**
 * 歌词播放倒计时视图 —— 以一排圆点表示倒计时秒数，随倒计时进度从左侧逐点裁剪消失。
 *
 * - 秒数来自绑定的 [CountdownViewModel]，数据变化时自动刷新。
 * - 倒计时期间（>0s）无圆点时不绘制。
 * - 进入倒计时时播放入场动效，显示/隐藏由外部通过 show()/hide() 控制。
 */
class DolphinRoundLyricCountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel?> {

    // region Config

    private val dotRadius by lazy { convertDp(2.5f).toFloat() }
    /**
     * Both sizes are resolved on first access and truncated to whole pixels, e.g. at density 3,
     * 2.5dp gives 7.5 and becomes 7px, and 5dp gives 15px.
     */
    private val dotSpacing by lazy { convertDp(5f).toFloat() }

    // endregion

    // region State

    private var viewModel: CountdownViewModel? = null
    /**
     * Only crossings of zero restart or stop the animator, so going from 5 to 3 while counting
     * keeps the original dot count and timing.
     */
    private var seconds = 0
    /**
     * Set when counting begins and consumed by the next onDraw, so the entrance runs once per
     * countdown start.
     */
    private var pendingEntrance = false
    private var countdownAnimator: ValueAnimator? = null

    // 圆点与逐点消失动效
    private var dotCount = 0
    /**
     * Fraction of the countdown still remaining: 1 shows every dot, 0 clips them all.
     */
    private var progress = 1f

    // 淡入淡出动画状态
    private var animState = DolphinRoundViewAnimState.NONE

    // endregion

    // region Paint

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.gardator_white)
        style = Paint.Style.FILL
    }

    // endregion

    // region Data binding callbacks

    private val refreshObserver = object : Observable.OnPropertyChangedCallback() {
        // Any property change rereads the whole value, and a null countdown is treated as 0.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // 秒数变化统一交给 setSeconds 处理
            setSeconds(viewModel?.countdown?.get() ?: 0)
        }
    }

    // endregion

    // region Lifecycle

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the callback and cancels the animator so neither outlives the window.
        unbindViewModel()
    }

    override fun bindViewModel(model: IDolphinViewModel?) {
        // The model must be a CountdownViewModel, because the cast fails on null or any other
        // type.
        attachViewModel(model as CountdownViewModel)
    }

    // endregion

    private fun onBindingChanged() {
    }

    // region Public API

    /** 显示视图，可选淡入动画。 */
    fun show(withAnimation: Boolean) {
        // Returns early while visible unless a fade-out is in progress, which lets show interrupt
        // a running hide.
        if (visibility == VISIBLE && animState != DolphinRoundViewAnimState.HIDE) return
        if (withAnimation) {
            animState = DolphinRoundViewAnimState.SHOW
            fadeIn(250)
        } else {
            // Cancels any running fade so its end action cannot later overwrite animState.
            animate().cancel()
            visibility = VISIBLE
            alpha = 1f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    /** 隐藏视图，可选淡出动画。 */
    fun hide(withAnimation: Boolean) {
        if (visibility != VISIBLE) return
        if (withAnimation) {
            animState = DolphinRoundViewAnimState.HIDE
            fadeOut(200)
        } else {
            animate().cancel()
            visibility = GONE
            alpha = 1f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    /** 设置倒计时总秒数。秒数>0时启动倒计时，<=0时停止。 */
    fun setSeconds(value: Int) {
        // Duplicate values are ignored, so repeated callbacks cost nothing.
        if (seconds == value) return
        val wasCounting = seconds > 0
        seconds = value
        val isCounting = seconds > 0

        // Example: 0→3 starts a 3-second animator with 3 dots, 3→2 only redraws, and 2→0 stops and
        // clears the dots.
        if (isCounting && !wasCounting) {
            // 首次进入倒计时：播放入场动效
            pendingEntrance = true
            startCountdown(seconds)
        } else if (!isCounting && wasCounting) {
            stopCountdown()
        }

        invalidate()
    }

    /**
     * 绑定 ViewModel，监听其倒计时秒数。
     * 绑定后秒数变化将自动刷新倒计时。
     */
    fun attachViewModel(viewModel: CountdownViewModel) {
        // Unbinding resets seconds to 0, so the setSeconds below sees a transition from zero and
        // starts the countdown when the new value is positive.
        unbindViewModel()
        this.viewModel = viewModel
        onBindingChanged()
        viewModel.countdown.addOnPropertyChangedCallback(refreshObserver)
        setSeconds(viewModel.countdown.get() ?: 0)
    }

    /**
     * 解绑 ViewModel，停止所有数据监听并清空状态。
     * 安全可重复调用（未绑定时调用无副作用）。
     */
    override fun unbindViewModel() {
        val model = viewModel
        if (model != null) {
            model.countdown.removeOnPropertyChangedCallback(refreshObserver)
        }
        viewModel = null
        seconds = 0
        pendingEntrance = false
        animState = DolphinRoundViewAnimState.NONE
        stopCountdown()
    }

    // endregion

    // region Countdown animation

    fun startCountdown(totalSeconds: Int) {
        // Cancels any previous animator so only one drives progress.
        countdownAnimator?.cancel()
        dotCount = totalSeconds
        progress = 1f
        countdownAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            // One second per dot, e.g. 5 seconds gives 5000ms with progress falling linearly.
            duration = totalSeconds * 1000L
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                progress = animator.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopCountdown() {
        countdownAnimator?.cancel()
        countdownAnimator = null
        progress = 1f
        // With dotCount at 0, onDraw returns before drawing anything.
        dotCount = 0
    }

    // endregion

    // region Entrance animation

    fun animateIn() {
        animate().cancel()
        // 初始状态：偏移 + 透明
        translationY = convertDp(10f).toFloat()
        alpha = 0f

        // 组合动画：上移 + 淡入，使用 OvershootInterpolator 产生轻微回弹
        animate().translationY(0f).alpha(1f).setDuration(350).setInterpolator(OvershootInterpolator(1.5f)).start()
    }

    // endregion

    // region Fade animation

    private fun fadeIn(durationMs: Long) {
        fadeInRoundView(durationMs)
        // When the fade finishes, animState returns to NONE, which the guards in show rely on.
        animate().withEndAction { animState = DolphinRoundViewAnimState.NONE }
    }

    private fun fadeOut(durationMs: Long) {
        fadeOutRoundView(durationMs)
        animate().withEndAction {
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    // endregion

    // region Drawing

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (pendingEntrance) {
            // Cleared before animateIn so that later redraws do not restart the entrance.
            pendingEntrance = false
            animateIn()
        }
        if (dotCount <= 0) return

        val dotDiameter = dotRadius * 2
        val step = dotDiameter + dotSpacing
        // Example with radius 7 and spacing 15: 3 dots give 3·14 + 2·15 = 72px, centred in the
        // view.
        val dotsWidth = dotCount * dotDiameter + (dotCount - 1) * dotSpacing
        val startX = (width - dotsWidth) / 2f + dotRadius
        val centerY = height / 2f

        // The clip starts one spacing left of the first dot and shifts right by
        // dotCount·step·(1−progress). With 3 dots (step 29), at progress 2/3 it moves 29px to
        // startX+7, the first dot's right edge. At progress 0 it reaches startX+65, past the last
        // dot.
        val clipLeft = startX - dotRadius - dotSpacing + dotCount * step * (1f - progress)
        canvas.save()
        canvas.clipRect(clipLeft, 0f, width.toFloat(), height.toFloat())
        for (i in 0 until dotCount) {
            val cx = startX + i * step
            canvas.drawCircle(cx, centerY, dotRadius, dotPaint)
        }
        canvas.restore()
    }

    // endregion

    // region Utility

    private fun convertDp(dp: Float): Int {
        // The fractional pixel is truncated toward zero, not rounded.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        ).toInt()
    }

    // endregion

    companion object
}
