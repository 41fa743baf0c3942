/*
 * Collapses a button once, narrowing it from 70 dp to 48 dp while fading its tips text. doAnim
 * starts the animator only on its first call; each animated value flows into onProgress, which
 * rewrites width and alpha and requests layout.
 */
package com.zentezo.heiye.user.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zentezo.heiye.user.R
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.math.roundToInt

class UserHomeVideoButton : FrameLayout {

    private var mProgress: Float = 0f

    private val mAnimator: ValueAnimator

    private var hasPlayed = false

    init {
        mAnimator = ValueAnimator()
        // Progress runs from 1, fully expanded, down to 0, fully collapsed, over 200 ms.
        mAnimator.setFloatValues(1f, 0f)
        mAnimator.duration = 200

        mAnimator.addUpdateListener {
            MethodTracer.d(52390)
            mProgress = it.animatedValue as Float
            onProgress(mProgress)
            MethodTracer.e(52390)
        }
        LayoutInflater.from(context).inflate(R.layout.user_view_home_video_button, this, true)
    }

    // Shrinks the button from max to min width and fades the tips text as progress goes to 0
    private fun onProgress(progress: Float) {
        MethodTracer.d(52384)
        mProgress = progress

        // With density 2, widths span 96 to 140 px; progress 0.5 gives 96 + 22 = 118 px.
        layoutParams.width = mMinWidth + ((mMaxWidth - mMinWidth) * progress).toInt()
        this.findViewById<TextView>(R.id.tv_video_tips)!!.alpha = progress
        if (progress == 0f) {
            this.findViewById<ImageView>(R.id.iv_video_play).apply {
                val params = layoutParams as FrameLayout.LayoutParams
                // The play icon gains its 12 dp left margin only once fully collapsed.
                params.leftMargin = (context.resources.displayMetrics.density * 12).roundToInt()
            }
        }

        requestLayout()
        MethodTracer.e(52384)
    }
    /**
     * Initialized after init, but read only in animator callbacks, which follow construction.
     */
    private var mMinWidth: Int = (context.resources.displayMetrics.density * 48).roundToInt()
    private var mMaxWidth: Int = (context.resources.displayMetrics.density * 70).roundToInt()
    constructor(context: Context) : this(context, null)

    fun doAnim() {
        MethodTracer.d(52387)
        if (!hasPlayed) {
            // Set before starting, so later calls never restart the collapse.
            hasPlayed = true
            mAnimator.start()
        }
        MethodTracer.e(52387)
    }


    fun hasPlayed(): Boolean {
        return hasPlayed
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun reset() {
    }
}
