/*
 * Extends the SVGA view with a givenDuration read from XML. When that value is zero,
 * startAnimation uses the inherited play path; otherwise it stops any current run and builds a new
 * ValueAnimator over all frames. That animator's duration comes from frame count, FPS and
 * animation speed, and givenDuration can only shorten it, never lengthen it.
 */
package com.zentezo.dorvinia.svga.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.svga.R
import logger.AppLogger as Logger2
import java.net.MalformedURLException
import java.security.NoSuchAlgorithmException

open class LiveSvgaImageView @JvmOverloads @Throws(MalformedURLException::class, NoSuchAlgorithmException::class) constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LtSvgaImageView(context, attrs, defStyleAttr) {
    var givenDuration = 0

    init {
        // Views created in code have no attributes and keep givenDuration at 0.
        if (attrs != null) {
            readAttributes(attrs)
        }
    }

    fun readAttributes(attrs: AttributeSet) {
        MethodTracer.i(56101)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SVGAImageView,
            0,
            0
        )
        givenDuration =
            typedArray.getInt(R.styleable.SVGAImageView_givenDuration, 0)
        Logger2.logDebug("LiveSvgaImageView", "givenDuration $givenDuration")
        typedArray.recycle()
        MethodTracer.o(56101)
    }

    override fun startAnimation() {
        MethodTracer.i(56102)
        if (givenDuration == 0) {
            play(null, false)
        } else {
            restartAnimator(false, givenDuration)
        }
        MethodTracer.o(56102)
    }

    fun restartAnimator(reverse: Boolean, duration: Int) {
        MethodTracer.i(56103)
        // Stopping first keeps a previous run from going on beside the new animator.
        stopAnimation(false)
        startAnimator(reverse, duration)
        MethodTracer.o(56103)
    }

    fun startAnimator(reverse: Boolean, duration: Int) {
        MethodTracer.i(56106)
        val drawable = getSVGADrawable()
        if (drawable == null) {
            MethodTracer.o(56106)
            return
        }
        prepareDrawable()
        val videoItem = drawable.getVideoItem()
        val speed = getAnimationSpeed()
        mStartFrame = 0
        mEndFrame = videoItem.frames - 1
        val animator = ValueAnimator.ofInt(mStartFrame, mEndFrame)
        animator.interpolator = LinearInterpolator()
        // With 60 frames at 20 FPS and speed 1, this is 60 * 50 / 1 = 3000 ms; a duration of 2000
        // gives 2000, which is used, while 5000 exceeds 3000 and is ignored.
        val durationNoSpeed =
            ((mEndFrame - mStartFrame + 1) * (1000 / videoItem.FPS) / speed).toLong()
        val durationSpeed = (duration / speed).toLong()
        var effectiveDuration = durationNoSpeed
        if (duration > 0 && durationSpeed <= effectiveDuration) {
            effectiveDuration = durationSpeed
        }
        animator.duration = effectiveDuration
        // A loops value of 3 gives two repeats, for three runs in all; 0 or less gives 99999
        // repeats.
        if (loops > 0) {
            animator.repeatCount = loops - 1
        } else {
            animator.repeatCount = 99999
        }
        animator.addUpdateListener(mAnimatorUpdateListener)
        animator.addListener(mAnimatorListener)
        // reverse runs the animator from the last frame back to the first.
        if (reverse) {
            animator.reverse()
        } else {
            animator.start()
        }
        mAnimator = animator
        MethodTracer.o(56106)
    }

    companion object
}
