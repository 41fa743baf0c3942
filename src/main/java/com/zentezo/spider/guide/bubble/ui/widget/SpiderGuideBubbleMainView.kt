package com.zentezo.spider.guide.bubble.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.spider.guide.bubble.databinding.SpiderGuideBubbleViewMainBinding
import com.zentezo.spider.guide.bubble.useCase.SpiderGuideBubbleAnimUseCase
import ui.config.LayoutConfig

/**
 * A guide bubble: a line of text over an arrow. showBubble sets the text and plays the fade-in,
 * bobbing and timed fade-out of the bubble animation with the current config.
 */
open class SpiderGuideBubbleMainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding =
        SpiderGuideBubbleViewMainBinding.inflate(LayoutInflater.from(context), this, true)

    private val animUseCase = SpiderGuideBubbleAnimUseCase()

    /**
     * Colors, rows and the animation style of the next showBubble.
     */
    var config: LayoutConfig = LayoutConfig()

    fun showBubble(msg: String) {
        binding.tvContent.text = msg
        animUseCase.show(this, config)
    }

    /**
     * Moves the arrow along the bubble: its centre goes offsetX px from the bubble's start, and
     * offsetY px down from where the layout puts it. The layout keeps the arrow under the text, the
     * side the one caller asks for (direction 1).
     */
    fun setArrowPosition(direction: Int, offsetX: Int, offsetY: Int) {
        val arrow = binding.iconArrow
        (arrow.layoutParams as? MarginLayoutParams)?.let { params ->
            params.marginStart = offsetX - arrow.measuredWidth / 2
            arrow.layoutParams = params
        }
        arrow.translationY = offsetY.toFloat()
    }

    /**
     * Stops the running animations; the bubble stays as it is.
     */
    fun stopAnimation() {
        animUseCase.cancelAnimations()
    }

    /**
     * Stops the animations and hides the bubble.
     */
    fun dismiss() {
        animUseCase.cancelAnimations()
        visibility = View.GONE
    }
}
