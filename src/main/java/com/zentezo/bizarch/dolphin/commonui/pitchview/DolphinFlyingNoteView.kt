/*
 * Draws one note icon that, once started from a given point, flies for 800 ms while drifting left,
 * sinking, spinning a full turn and fading out near the end. startAnimation builds a ValueAnimator
 * whose updates store the raw progress and invalidate the view. onDraw reads that progress, eases
 * it, and derives position, rotation and alpha from it. The animator listeners, stopAnimation and
 * onDetachedFromWindow share the isAnimating flag and the animator field, and onDraw draws nothing
 * unless isAnimating is true.
 */
package com.zentezo.bizarch.dolphin.commonui.pitchview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.PathInterpolator
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zentezo.bizarch.dolphin.commonui.R
import com.zentezo.bizarch.dolphin.commonui.utils.dpToPx

/**
 * 音符飞行特效 View
 *
 * 使用方式：
 * - 调用 [startAnimation] 触发飞行动画
 * - 调用 [setNoteIcon] 更换音符图标资源
 */
class DolphinFlyingNoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var startX = 0f
    private var startY = 0f
    /**
     * Raw animator fraction in 0..1; easing is applied only in onDraw, while the fade in
     * computeAlpha uses this unmodified value.
     */
    private var animationProgress = 0f
    private var isAnimating = false
    private var animator: ValueAnimator? = null
    /**
     * Starts as the default icon via loadDrawable(0); if loading yields null, startAnimation
     * returns at once and onDraw draws nothing.
     */
    private var flyingNoteIcon: Drawable? = loadDrawable(0)

    /**
     * Cubic ease-out curve, so the note covers most of its path early and slows toward the end.
     */
    private val interpolator = PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f)

    private val noteWidth: Float
    private val noteHeight: Float
    private val arcHeight: Float
    private val waveAmplitude: Float
    private val driftX: Float

    init {
        val dm = resources.displayMetrics
        noteWidth = 15f.dpToPx(dm)
        noteHeight = 15f.dpToPx(dm)
        arcHeight = 40f.dpToPx(dm)
        waveAmplitude = 12f.dpToPx(dm)
        // Negative, so the note moves left of startX and ends 50 dp to its left at full progress.
        driftX = -50f.dpToPx(dm)
    }

    companion object {}

    /**
     * 使用音符图标资源 ID 构造 Drawable
     *
     * @param resId Drawable 资源 ID，传 0 使用默认图标
     * @return 对应的 Drawable，加载失败时回退到默认图标
     */
    private fun loadDrawable(@DrawableRes resId: Int): Drawable? {
        // The default is resolved up front so it can stand in for resId 0, a lookup that throws,
        // or a null result.
        val fallback = ContextCompat.getDrawable(context, R.drawable.commonui_pitchline_note)
        if (resId == 0) return fallback
        return runCatching { ContextCompat.getDrawable(context, resId) }.getOrNull() ?: fallback
    }

    /** 更换音符图标资源 */
    fun setNoteIcon(@DrawableRes resId: Int) {
        flyingNoteIcon = loadDrawable(resId)
        invalidate()
    }

    /**
     * 触发音符飞行动画
     *
     * @param startX 音符飞行起点 X（View 坐标系）
     * @param startY 音符飞行起点 Y（View 坐标系）
     */
    fun startAnimation(startX: Float, startY: Float) {
        flyingNoteIcon ?: return
        this.startX = startX
        this.startY = startY
        // Cancelling first runs the old listener's onAnimationCancel, which clears isAnimating and
        // animator; setting them afterwards keeps the restart from being left in the stopped
        // state.
        animator?.cancel()
        animationProgress = 0f
        isAnimating = true

        val newAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1600L / 2
            addUpdateListener {
                // Only stores progress; all geometry is computed at draw time from this value.
                animationProgress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    animator = null
                    invalidate()
                }

                override fun onAnimationCancel(animation: Animator) {
                    isAnimating = false
                    animator = null
                    invalidate()
                }
            })
        }
        animator = newAnimator
        newAnimator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before detaching so the animator stops invalidating the view once it leaves
        // the window.
        stopAnimation()
        super.onDetachedFromWindow()
    }

    internal fun stopAnimation() {
        animator?.cancel()
        animator = null
        isAnimating = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawable = flyingNoteIcon ?: return
        if (!isAnimating) return

        val progress = animationProgress
        val eased = interpolator.getInterpolation(progress)
        val currentOffsetX = driftX * eased
        val parabolaOffset = arcHeight * eased
        // 抛物线抬升：eased 为 0.5 时达到最高点
        val waveOffset = waveAmplitude * 4.0f * eased * (1.0f - eased)
        val currentX = startX + currentOffsetX
        // Y grows downward: at eased 0.5 the note is 20 dp down minus a 12 dp lift, so 8 dp below
        // startY; at eased 1 the lift is 0 and it rests 40 dp down.
        val currentY = startY + (parabolaOffset - waveOffset)
        val alpha = computeAlpha(progress)

        val saveCount = canvas.save()
        canvas.translate(currentX, currentY)
        val rotation = eased * 360f
        canvas.rotate(rotation)

        val w = noteWidth
        val h = noteHeight
        // Bounds are centred on the origin so the rotation spins the note about its own centre; at
        // density 2 the 30 px icon spans -15..15.
        drawable.setBounds(
            (-w / 2f).toInt(),
            (-h / 2f).toInt(),
            (w / 2f).toInt(),
            (h / 2f).toInt()
        )
        drawable.alpha = (alpha * 255).toInt().coerceIn(0, 255)
        drawable.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    private fun computeAlpha(t: Float): Float {
        // Equals 0.875, so the note stays opaque for the first 700 ms of 800 and then fades
        // linearly; t = 0.9375 gives alpha 0.5 and t = 1 gives 0.
        val fadeTimeRatio = 0.7f / 0.8f
        return if (t < fadeTimeRatio) 1.0f
        else (1.0f - (t - fadeTimeRatio) / (1.0f - fadeTimeRatio)).coerceIn(0.0f, 1.0f)
    }
}
