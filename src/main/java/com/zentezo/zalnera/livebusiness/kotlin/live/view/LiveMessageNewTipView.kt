/*
 * Shows a small tip bubble that pops in and later hides itself, and opens the social list when
 * tapped. show() accepts a call only while the view is attached and more than 30s have passed
 * since the last accepted show. It then makes the view visible, runs a scale-and-fade animation
 * from a fixed pivot, and posts showRunable to hide it 5s later. hidn(), a tap and detaching all
 * cancel the shared mAnimationSet. Detaching also removes the pending hide task.
 */
package com.zentezo.zalnera.livebusiness.kotlin.live.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zentezo.hy.basic.ext.setHorizontalPadding
import navigation.SocialNavigator
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.livebusiness.R

class LiveMessageNewTipView : AppCompatTextView {

    /**
     * Holds the latest show animation so hidn, the next show and detach can cancel it; getShowAnim
     * replaces it on each call.
     */
    private var mAnimationSet: AnimatorSet? = null
    /**
     * Pivot for the pop-in scale, set in init to 32dp across and 38dp down; getShowAnim falls back
     * to half the width or the full height only when a value is zero.
     */
    private var mpivotX = 0f
    private var mpivotY = 0f
    /**
     * Time of the last accepted show; starting at 0 lets the first call pass the 30s check.
     */
    private var curShowTimeRecord: Long = 0

    private val showMaxTime = 30 * 1000 //出现间隔最少30s

    /**
     * Posted by show to hide the bubble after 5s; onDetachedFromWindow removes it.
     */
    private var showRunable: Runnable? = Runnable { hidn() }


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.live_message_tip_bubble))
        setTextColor(Color.WHITE)
        textSize = 12f
        gravity = Gravity.CENTER_HORIZONTAL
        text = resources.getString(R.string.live_user_guide_new_message)
        visibility = View.GONE
        setHorizontalPadding(DensityUtils.dpToPx(8.0f))

        // Tapping hides the bubble first, then navigates to the social list.
        setOnClickListener {
            hidn()
            SocialNavigator.openSocialList(context)
        }

        mpivotY = DensityUtils.dpToPx(38f).toFloat()
        mpivotX = DensityUtils.dpToPx(32f).toFloat()
    }

    private fun getShowAnim(): AnimatorSet? {
        mAnimationSet?.cancel()
        mAnimationSet = AnimatorSet()

        if (mpivotX == 0f) {
            mpivotX = (width / 2).toFloat()
        }
        if (mpivotY == 0f) {
            mpivotY = height.toFloat()
        }
        pivotX = mpivotX
        pivotY = mpivotY

        val animatorX =
            ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f)
        val animatorY =
            ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f)
        val animatorAlpha =
            ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)

        // Alpha and both scales run together from 0 to 1 over 600ms, so the bubble grows out of
        // the pivot while fading in.
        mAnimationSet?.play(animatorAlpha)?.with(animatorX)?.with(animatorY)

        mAnimationSet?.interpolator = AccelerateDecelerateInterpolator()
        mAnimationSet?.duration = 600
        return mAnimationSet
    }

    fun hidn() {
        if (this.isAttachedToWindow && this.visibility == View.VISIBLE) {
            mAnimationSet?.cancel()
            this.visibility = View.GONE
        }
    }

    fun show() {
        // Example: after a show at t=100000ms, a call at 125000 is ignored because 25000 is not
        // over 30000, while a call at 131000 passes; the time is recorded only when the view
        // actually goes from GONE to VISIBLE.
        if (this.isAttachedToWindow && System.currentTimeMillis() - curShowTimeRecord > showMaxTime) {
            if (this.visibility == View.GONE) {
                this.visibility = View.VISIBLE
                getShowAnim()?.start()
                curShowTimeRecord = System.currentTimeMillis()
                showRunable?.let { postDelayed(it, 5000) } //5s显示时长
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAnimationSet?.cancel()
        mAnimationSet = null
        visibility = View.GONE
        removeCallbacks(showRunable)
    }

}
