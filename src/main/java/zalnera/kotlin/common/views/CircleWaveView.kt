/*
 * Plays a one-shot expanding filled circle from the view's center. startAnimator runs progress
 * from 40 to 100 over 320 ms at linear speed and invalidates on each step. onDraw turns progress
 * into a radius that is that percentage of half the smaller side plus 20dp. The listener shows the
 * view when the run starts and sets it to GONE when the run ends or is cancelled.
 */
package zalnera.kotlin.common.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.zentezo.heiye.R
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.lzlogan.Logz

class CircleWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    companion object {
        private var animDuration = 320
    }


    private var mPaint: Paint? = null

    private var mRadius = 0f

    private var mValueAnimator: ValueAnimator? = null

    private var progress = 0

    init {
        init()
    }

    // 初始化画笔
    private fun init() {
        mPaint = Paint().apply {
            isAntiAlias = true
            color = context.resources.getColor(R.color.color_fe5353_10)
            style = Paint.Style.FILL
        }
    }

    fun startAnimator() {
        // Cancelling a running animation fires its cancel callback and hides the view. The new
        // animator's start callback then shows it again.
        mValueAnimator?.cancel()
        mValueAnimator = ValueAnimator.ofInt(40, 100).apply {
            duration = animDuration.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    // ofInt makes animatedValue an Int, so the cast holds.
                    progress = animation?.animatedValue as Int
                    invalidate()
                }
            })

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    this@CircleWaveView.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                    this@CircleWaveView.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                    this@CircleWaveView.visibility = View.VISIBLE
                }

            })
        }

        mValueAnimator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2
        val cy = height / 2
        // For a 200x100 view where 20dp comes out as 40px, cx is 100, cy is 50 and defRadius is
        // 90. That gives a radius of 36 at progress 40 and 90 at progress 100, so the circle runs
        // past the view's top and bottom edges.
        val defRadius = Math.min(cx, cy) + DensityUtils.dipToPx(context, 20.0f)
        // Progress is 0 until the first animation update, so nothing is drawn before startAnimator
        // runs.
        if (progress * defRadius > 0) {
            mRadius = progress * defRadius / 100f
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius, mPaint!!)
        }
    }

    /*
        Progress[ 40%, 85%] 由浅到深 alpha 由 0 -> 1
        Progress[ 85%, 100%] 由深到浅 alpha 由 1 -> 0
        Progress[ 0% ,  40% ] 暂时不做使用
     */
    private fun getAlphaByProgress(progress: Int): Float {
        // Progress 60 gives 20/45, about 0.44, on the rising side. Progress 90 gives 10/15, about
        // 0.67, on the falling side. Both sides reach 1 at progress 85.
        var alpha = if (progress < 85) {
            ((progress - 40) * 1).toFloat() / 45
        } else {
            ((100 - progress) * 1).toFloat() / 15
        }
        Logz.Companion.d("getAlphaByProgress progress = $progress, alpha = $alpha")
        return alpha
    }
}
