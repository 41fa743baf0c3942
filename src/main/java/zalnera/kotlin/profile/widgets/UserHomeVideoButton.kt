/*
 * Plays a one-time collapse of a video button: a 200 ms animator runs progress from 1 to 0, and
 * each frame shrinks the width from 70 dp toward 48 dp and fades the tips text. doAnim starts it
 * only on its first call, recorded in hasPlayed. At progress 0 the play icon gets a 12 dp left
 * margin.
 */
package zalnera.kotlin.profile.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zentezo.heiye.R
import kotlin.math.roundToInt

class UserHomeVideoButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mProgress = 0f

    var hasPlayed = false
        private set
    private var mMinWidth = 0
    private var mMaxWidth = 0
    private val mAnimator: ValueAnimator

    init {
        mMinWidth = (resources.displayMetrics.density * 48).roundToInt()
        mMaxWidth = (resources.displayMetrics.density * 70).roundToInt()
        mAnimator = ValueAnimator().apply {
            setFloatValues(1f, 0f)
            duration = 200
            addUpdateListener {
                mProgress = it.animatedValue as Float
                updateProgress(mProgress)
            }
        }
        LayoutInflater.from(context).inflate(R.layout.view_user_home_video_button, this, true)
    }

    fun doAnim() {
        if (!hasPlayed) {
            hasPlayed = true
            mAnimator.start()
        }
    }

    private fun updateProgress(progress: Float) {
        mProgress = progress
        val maxDelta = mMaxWidth - mMinWidth

        layoutParams.apply {
            // Linear in progress: at density 2.0, min is 96 px and max 140 px, so progress 0.5
            // gives 22 + 96 = 118 px. This relies on the view already having layout params from a
            // parent.
            width = (maxDelta * progress).toInt() + mMinWidth
        }

        findViewById<TextView>(com.dorvinia.cylavik.R.id.tv_video_tips)!!.alpha = progress

        // An exact float match works because the animator's last frame reports its end value 0f.
        if (progress == 0f) {
            findViewById<ImageView>(com.dorvinia.cylavik.R.id.iv_video_play).apply {
                val lp = layoutParams as LayoutParams
                lp.leftMargin = (resources.displayMetrics.density * 12).roundToInt()
            }
        }

        // Changed layout params take effect only after a new layout pass.
        requestLayout()
    }

}
