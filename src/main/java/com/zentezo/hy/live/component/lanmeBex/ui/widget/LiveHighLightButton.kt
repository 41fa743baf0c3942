/*
 * Builds a FrameLayout button with a text label and a highlight image from a view binding. After
 * the first layout pass it parks the image just off the left edge, then starts a loop 500 ms
 * later. Every 4000 ms the loop plays a scale bounce and, 500 ms after that, slides the highlight
 * across the button. Detaching cancels the pending loop step.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewHighLightButtonBinding

class LiveHighLightButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true puts the layout inside this FrameLayout, so binding views
     * are children of the button.
     */
    private val binding =
        LiveViewHighLightButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupLayoutListener()
    }

    private fun setupLayoutListener() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself on the first call so the setup runs once; otherwise every later
                // layout pass would post another pulseTask and stack extra loops.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // 高光图先移到按钮左侧之外，之后由位移动画扫过按钮
                (binding.highLightImage.layoutParams as? LayoutParams)?.apply {
                    leftMargin = -binding.highLightImage.measuredWidth
                }.also {
                    binding.highLightImage.layoutParams = it
                }
                TaskExecutor.postDelayedToMain(pulseTask, 500)
            }
        })
    }

    private val pulseTask = object : Runnable {
        override fun run() {
            pulse()
            // Reposts itself from each run, so pulses start 4000 ms apart. The 2500 ms bounce and
            // the slide, which runs from 500 to 1500 ms, both end before the next run.
            TaskExecutor.postDelayedToMain(this, 4000)
        }
    }

    fun setGenderBackground(gender: Int) {
        // Gender 0 picks one gradient background, and any other value picks the other.
        if (gender == 0) {
            binding.sureText.setBackgroundResource(R.drawable.common_bg_rect_5990ff_aa33ff_100)
        } else {
            binding.sureText.setBackgroundResource(R.drawable.common_bg_rect_ff66e5_ff3399_100)
        }
    }

    private fun pulse() {
        playScaleAnimation()
        TaskExecutor.postDelayedToMain({ playSlideAnimation() }, 500)
    }

    private fun playScaleAnimation() {
        // Scale returns to 1.0 between overshoots of 10%, 5% and 2%, so the bounce fades out over
        // the 2500 ms run.
        val keyframes = floatArrayOf(1.0f, 1.1f, 1.0f, 1.05f, 1.0f, 1.02f, 1.0f)

        ObjectAnimator.ofFloat(this, "scaleX", *keyframes).apply {
            duration = 2500
            interpolator = DecelerateInterpolator()
        }.also { scaleAnimatorX ->
            ObjectAnimator.ofFloat(this, "scaleY", *keyframes).apply {
                duration = 2500
                interpolator = DecelerateInterpolator()
            }.also { scaleAnimatorY ->
                AnimatorSet().apply {
                    play(scaleAnimatorX).with(scaleAnimatorY)
                    start()
                }
            }
        }
    }

    private fun playSlideAnimation() {
        // Travel equals button width plus image width. For a 200 px button and a 40 px image, the
        // image starts at -40 from the margin and moves 240 px to x = 200, just past the right
        // edge.
        ObjectAnimator.ofFloat(binding.highLightImage, "translationX", 0f, measuredWidth.toFloat() + binding.highLightImage.measuredWidth).apply {
            duration = 1000
            interpolator = LinearInterpolator()
        }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the pending pulseTask from the main queue so the loop stops repeating once the
        // view leaves the window.
        TaskExecutor.cancel(pulseTask)
    }
}
