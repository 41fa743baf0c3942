/*
 * Adds a fixed playback length to the base SVGA view. givenDuration comes from the XML attribute
 * at construction or is set in code, and zero keeps the base class's own play path. When it is
 * positive, startAnimation and resetAnimation build a linear ValueAnimator over every frame,
 * attach the base class's listeners, and keep it in mAnimator so a later reset can cancel it.
 */
package com.dorvinia.cylavik.svga.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import com.opensource.svgaplayer.R
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView

/**
 * 支持指定播放时长的 SVGA 动画控件
 */
open class LiveSvgaImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LtSvgaImageView(context, attrs, defStyleAttr) {

    /**
     * 指定播放时长，为 0 时按动画自身时长播放
     */
    var givenDuration = 0

    init {
        attrs?.let {
            initAttrs(attrs)
        }
    }

    fun initAttrs(attrs: AttributeSet) {
        var a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SVGAImageView, 0, 0
        )
        givenDuration = a.getInt(R.styleable.SVGAImageView_givenDuration, 0)
        a.recycle()
    }

    override fun startAnimation() {
        if (givenDuration == 0) {
            play(null, false)
        } else {
            playWithDuration(false, givenDuration)
        }
    }

    /**
     * 开始动画
     * @param reverse 是否要反向播放。
     * @param duration 指定时长，仅在小于视频自身时长时生效
     * */
    fun startAnimator(reverse: Boolean, duration: Int) {
        val drawable = getSVGADrawable() ?: return
        prepareDrawable()
        val videoItem = drawable.getVideoItem()
        val playSpeed = getAnimationSpeed()
        mStartFrame = 0
        mEndFrame = videoItem.frames - 1
        val animator = ValueAnimator.ofInt(mStartFrame, mEndFrame)
        animator.interpolator = LinearInterpolator()
        // The natural length in ms is frames × (1000 / FPS) / speed: 30 frames at 20 FPS and speed
        // 1 gives 1500. A request of 1000 gives 1000 ms, while 3000, 0 or a negative value falls
        // back to 1500, so the given length can only shorten playback.
        val oriDuration = ((mEndFrame - mStartFrame + 1) * (1000 / videoItem.FPS) / playSpeed).toLong()
        val finalTime = if (duration <= 0) oriDuration else (duration / playSpeed).toLong()
        animator.duration = if (duration > 0 && finalTime <= oriDuration) finalTime else oriDuration
        // loops 不大于 0 时按极大次数循环
        animator.repeatCount = if (loops <= 0) 99999 else loops - 1

        animator.addUpdateListener(mAnimatorUpdateListener)
        animator.addListener(mAnimatorListener)
        if (reverse) {
            animator.reverse()
        } else {
            animator.start()
        }
        mAnimator = animator
    }

    /**
     * 重置并重新开始动画
     */
    fun resetAnimation() {
        // Listeners are removed before cancel so that cancelling does not fire the base class's
        // end and cancel callbacks. With a given length, the animator is rebuilt directly rather
        // than through playWithDuration, so stopAnimation is not called here.
        isAnimating = false
        mAnimator?.removeAllListeners()
        mAnimator?.removeAllUpdateListeners()
        mAnimator?.cancel()
        getSVGADrawable()?.stopAudio()
        getSVGADrawable()?.setCleared(false)
        if (givenDuration == 0) {
            play(null, false)
        } else {
            startAnimator(false, givenDuration)
        }
    }

    /**
     * 播放指定时长的svga动画
     * @param reverse 是否要反向播放。
     * @param duration 指定时长，仅在小于视频自身时长时生效
     */
    fun playWithDuration(reverse: Boolean, duration: Int) {
        stopAnimation(false)
        startAnimator(reverse, duration)
    }
}
