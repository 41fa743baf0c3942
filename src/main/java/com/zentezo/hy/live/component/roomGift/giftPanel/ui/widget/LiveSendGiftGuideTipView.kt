/*
 * Floating tip that bobs its background frame up and down until a timer ends it. startAnimation
 * builds the animator if needed, stores the listener and arms the timer. When the timer fires,
 * innerStopAnimation cancels the animator, calls onAnimEnd and clears both fields.
 * restartAnimation only re-arms a timer that is still active, so it has no effect before
 * startAnimation or after the timeout. Detaching from the window releases everything without
 * notifying the listener.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.zentezo.hy.common.utils.RxTimer
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.common.base.utils.DensityUtils as ViewMeasureUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.common.AppContextHolder

class LiveSendGiftGuideTipView(context: Context) : FrameLayout(context) {
    private val TAG = "LiveSendGiftGuideTipView" // 兼容混淆打印TAG

    /**
     * Created on first use, which can be the isRunning check.
     */
    private val mTimerTask by lazy {
        MethodTracer.enter(105227)
        val timer = RxTimer()
        MethodTracer.exit(105227)
        timer
    }
    private var mObjectAnimator: ObjectAnimator? = null

    /**
     * Delay handed to RxTimer.startTimer before the tip stops itself.
     */
    private val TIMEOUT = 5L

    private var mLiveSendGiftGuideTipActionListenter: LiveSendGiftGuideTipActionListenter? = null

    init {
        inflate(context, R.layout.live_roomgift_view_popu_gift_layout, this)
    }

    /**
     * Only pushes the timeout back; the animator keeps its current cycle.
     */
    fun restartAnimation() {
        MethodTracer.enter(108006)
        if (isRunning()) {
            beginTimer()

        }
        MethodTracer.exit(108006)

    }

    override fun onDetachedFromWindow() {
        MethodTracer.enter(108011)
        super.onDetachedFromWindow()
        releaseRes()
        MethodTracer.exit(108011)
    }

    fun startAnimation(block: LiveSendGiftGuideTipActionListenter?) {
        MethodTracer.enter(108003)
        // The animator is reused while it is non-null and rebuilt after a stop nulls it; it moves
        // translationY from 0 to 12 dp and back to 0.
        if (mObjectAnimator == null) {
            mObjectAnimator = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.flSendGiftTipBgView), "translationY", 0f, ViewMeasureUtils.dpToPx(AppContextHolder.getContext(), 12f).toFloat(), 0f)
        }
        // Replaces any earlier listener without calling it.
        mLiveSendGiftGuideTipActionListenter = block

        mObjectAnimator?.apply {
            // Each 1080 ms cycle repeats indefinitely, so only the timer or releaseRes ends the
            // motion.
            duration = 1080
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
        beginTimer()
        Logz.tag(TAG).i("startAnimation and timer")
        MethodTracer.exit(108003)

    }

    fun isRunning(): Boolean {
        MethodTracer.enter(108007)
        var isRunning = mTimerTask.isTimerActive()
        MethodTracer.exit(108007)
        return isRunning
    }

    private fun beginTimer() {
        MethodTracer.enter(108008)
        // Disposing first makes repeated calls restart the countdown instead of running two
        // timers.
        mTimerTask.disposeTimer()
        mTimerTask.startTimer(TIMEOUT, object : RxTimer.RxAction { override fun action(number: Long) {
            MethodTracer.enter(76741)
            Logz.tag(TAG).i("Timeout!")
            innerStopAnimation()
            MethodTracer.exit(76741)
        } })
        Logz.tag(TAG).i("beginTimer")
        MethodTracer.exit(108008)

    }

    private fun cancelTimer() {
        MethodTracer.enter(108009)
        mTimerTask.disposeTimer()
        Logz.tag(TAG).i("cancelTimer")
        MethodTracer.exit(108009)

    }

    private fun innerStopAnimation() {
        MethodTracer.enter(108005)
        // Listeners are removed before cancel so no animator callbacks fire. The listener is
        // cleared after its call, so onAnimEnd runs at most once per start.
        mObjectAnimator?.removeAllListeners()
        mObjectAnimator?.cancel()
        mLiveSendGiftGuideTipActionListenter?.onAnimEnd()
        mLiveSendGiftGuideTipActionListenter = null
        mObjectAnimator = null
        Logz.tag(TAG).i("stopAnimaTion")
        MethodTracer.exit(108005)

    }

    /**
     * Unlike innerStopAnimation, this never calls onAnimEnd, so detaching ends the tip silently.
     */
    private fun releaseRes() {
        MethodTracer.enter(108010)
        cancelTimer()
        mObjectAnimator?.removeAllListeners()
        mObjectAnimator?.cancel()
        mLiveSendGiftGuideTipActionListenter = null
        mObjectAnimator = null
        MethodTracer.exit(108010)
    }

    private fun stopAnimation() {
        MethodTracer.enter(108004)
        // The timer is cancelled first so it cannot trigger a second stop.
        cancelTimer()
        innerStopAnimation()
        MethodTracer.exit(108004)
    }

    interface LiveSendGiftGuideTipActionListenter {
        fun onAnimEnd()
    }
}
