/*
 * A NestedScrollView that rewrites nested-scroll offsets coming from a child and, when
 * judgeEnabled is true, turns raw touches into dragging and idle callbacks. onNestedScroll reports
 * negative unconsumed scroll to onConsumedListener before the parent logic runs. onTouchEvent
 * reports dragging on each move and schedules idle idleDelayMillis after the finger lifts,
 * cancelling that timer if a new touch starts first.
 */
package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.dorvinia.cylavik.lzlogan.Logz

class JudgeNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val TAG: String = "JudgeNestedScrollView"
    private var onConsumedListener: OnConsumedScrollViewListener? = null
    private var onJudgeListener: OnJudgeNestedScrollViewListener? = null
    private var idleDelayMillis: Long = 500L
    private var idlePending: Boolean = false
    private var judgeEnabled: Boolean = false

    companion object {
        val SCROLL_STATE_IDLE: Int = 0
        val SCROLL_STATE_DRAGGING: Int = 1
    }

    /**
     * Inside the lambda, this is the enclosing scroll view, which the listener receives.
     */
    private var idleRunnable: Runnable = Runnable {
        onJudgeListener?.onScrollStateChanged(SCROLL_STATE_IDLE, this)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        Logz.tag(TAG).i("onNestedScroll dyConsumed=%s,dyUnconsumed=%s", dyConsumed, dyUnconsumed)
        var dyConsumed: Int = dyConsumed
        var dyUnconsumed: Int = dyUnconsumed
        // Example: a child that consumed 12 px and left 0 makes super receive dyUnconsumed 12, so
        // this view scrolls by the same 12; negative consumed values are left alone.
        if (dyUnconsumed == 0 && dyConsumed >= 0) {
            dyUnconsumed = dyConsumed
        }
        if (dyUnconsumed < 0) {
            onConsumedListener?.onConsumedReduce(dyUnconsumed)
        }
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (judgeEnabled) {
            if (ev.action == MotionEvent.ACTION_UP) {
                idlePending = true
                // With the default 500 ms, lifting the finger reports SCROLL_STATE_IDLE half a
                // second later unless a DOWN or MOVE arrives first.
                postDelayed(idleRunnable, idleDelayMillis)
            }
            if (ev.action == MotionEvent.ACTION_DOWN || ev.action == MotionEvent.ACTION_MOVE) {
                if (idlePending) {
                    idlePending = false
                    removeCallbacks(idleRunnable)
                }
                if (ev.action == MotionEvent.ACTION_MOVE) {
                    onJudgeListener?.onScrollStateChanged(SCROLL_STATE_DRAGGING, this)
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    interface OnConsumedScrollViewListener {
        /**
         * 主动滑动的时候，触发滑动消耗
         */
        fun onConsumedReduce(dyUnconsumed: Int)
    }

    interface OnJudgeNestedScrollViewListener {
        fun onScrollStateChanged(newState: Int, nestedScrollView: NestedScrollView)
    }
}
