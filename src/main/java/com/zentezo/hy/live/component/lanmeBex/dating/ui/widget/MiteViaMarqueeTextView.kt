/*
 * Shows one line of text that rolls upward whenever the content changes, over a horizontal
 * gradient background. Two stacked TextViews from the binding swap roles on each change.
 * renderContent stores the text and calls playAnimations. That call fades the incoming view in
 * while sliding it up from 18dp below, and fades the outgoing view out while sliding it 18dp up.
 * The flipped flag picks which view plays each role, and only the incoming set's end listener
 * changes it.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setInVisible
import com.dorvinia.cylavik.livebusiness.databinding.MiteViaMarqueeTextViewBinding
import logging.LogHelper
import shape.ShapeUtils

/**
 * Description 相亲Loop
 */
class MiteViaMarqueeTextView constructor(
	context: Context,
	attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

	private val binding = MiteViaMarqueeTextViewBinding.inflate(LayoutInflater.from(context), this, true)

	/**
	 * Swaps the roles of tvTopIn and tvTopOut. It changes only when an incoming animation ends, so
	 * each view alternates between entering and leaving.
	 */
	private var flipped = false
	private var text = ""

	init {
		// 设置背景 左右透明 中间渐变色
		ShapeUtils.getShape(0)
			.setGradientColorList("#00D38CFF", "#DE82FF", "#00D38CFF")
			.gradientOrientation("LEFT_RIGHT")
			.into(this)
	}

	/**
	 * Builds the entering animation, with alpha and translation running together for 500 ms; it
	 * also owns the listener that advances flipped.
	 */
	private fun getAnimatorSetIn(): AnimatorSet {
		val inView = getTopInView()
		val outView = getTopOutView()
		val alpha = ObjectAnimator.ofFloat(getTopInView(), "alpha", 0f, 1f)
		val translate = ObjectAnimator.ofFloat(getTopInView(), "translationY", getDp(18).toFloat(), 0f)
		val set = AnimatorSet().apply {
			play(alpha).with(translate)
			duration = 500
			addListener(object : Animator.AnimatorListener {
				override fun onAnimationStart(animation: Animator) {
					// Both views are made visible at the start, so the leaving view shows during
					// its fade even if an earlier empty render hid it.
					getTopInView().quickVisible(true)
					getTopOutView().quickVisible(true)
				}

				// The views are captured when the set is built, so the view that just entered stays
				// shown and becomes the next outgoing view.
				override fun onAnimationEnd(animation: Animator) {
					inView.quickVisible(true)
					outView.quickVisible(false)
					// With flipped false, inView is tvTopOut, so flipped becomes true and the next
					// roll enters with tvTopIn; the following end sets it back to false.
					flipped = inView === binding.tvTopOut
				}

				override fun onAnimationCancel(animation: Animator) {

				}

				override fun onAnimationRepeat(animation: Animator) {

				}
			})
		}
		return set
	}

	private fun getAnimatorSetOut(): AnimatorSet {
		val alpha = ObjectAnimator.ofFloat(getTopOutView(), "alpha", 1f, 0f)
		val translate = ObjectAnimator.ofFloat(getTopOutView(), "translationY", 0f, getDp(-18).toFloat())
		val set = AnimatorSet().apply {
			play(alpha).with(translate)
			duration = 500
		}
		return set
	}

	private fun getTopInView(): TextView {
		// When flipped is false, tvTopOut enters and tvTopIn leaves; when it is true, the roles
		// reverse.
		return if (flipped) binding.tvTopIn else binding.tvTopOut
	}

	private fun getTopOutView(): TextView {
		return if (flipped) binding.tvTopOut else binding.tvTopIn
	}

	/**
	 * 播放文字滚动动画
	 */
	fun playAnimations() {
		// Both sets read the same flipped value, so they animate opposite views. The new text goes
		// onto the entering view in this same call.
		getAnimatorSetIn().start()
		getAnimatorSetOut().start()
		getTopInView().text = text
	}

	/**
	 * 渲染内容
	 * @param content 显示的文字
	 */
	fun renderContent(content: String) {
		LogHelper.logger.log("render data content=$content")
		// Repeated content is ignored, so the same text never replays the roll. Because text
		// starts empty, a first render of an empty string does nothing.
		if (text == content) return
		text = content
		// Empty content hides both views with no animation.
		if (content.isEmpty()) {
			getTopInView().setInVisible()
			getTopOutView().setInVisible()
		} else {
			playAnimations()
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		getTopOutView().clearAnimation()
		getTopInView().clearAnimation()
	}

}
