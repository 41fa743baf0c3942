/*
 * Shows an inflated gift tip layout whose background view bobs up and down in an endless loop, and
 * ends that loop after a timeout. startAnimation builds or reuses the animator, stores the
 * caller's listener and arms the timer. When the timer fires, stopAnimation cancels the loop,
 * calls onAnimEnd and clears both listener and animator, so the next start builds fresh ones.
 * restartAnimation re-arms the timer while it is active, which pushes the timeout back. Detaching
 * from the window cancels timer and animator without notifying the listener.
 */
package com.zentezo.hy.live.component.roomGift.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.zentezo.hy.common.utils.RxTimer
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.common.base.utils.DensityUtils

class LiveSendGiftGuideTipView(context: Context) : FrameLayout(context) {

    /**
     * Passed to RxTimer.startTimer as the delay before the timeout callback runs stopAnimation.
     */
    private val TIMEOUT = 5L // 超时后动画取消

    /**
     * Kept as a Lazy so the timer is only created when first used.
     */
    private val mTimerTaskLazy = lazy {
        RxTimer()
    }
    private val mTimerTask by mTimerTaskLazy
    private var mLiveSendGiftGuideTipActionListenter: LiveSendGiftGuideTipActionListenter? = null

    private var mObjectAnimator: ObjectAnimator? = null

    private val TAG = "LiveSendGiftGuideTipView"

    init {
        inflate(context, R.layout.live_roomgift_view_popu_gift_layout, this)
    }

    fun startAnimation(block: LiveSendGiftGuideTipActionListenter?) {
        MethodTracer.d(81012)
        // An existing animator is reused; a new one is built only after stopAnimation or
        // releaseRes has set it to null.
        if (mObjectAnimator == null) {
            // Keyframes 0, 12dp and 0 move the view down and back; with the linear interpolator
            // and 1080 ms duration, each half takes 540 ms.
            mObjectAnimator = ObjectAnimator.ofFloat(
                    findViewById<FrameLayout>(R.id.flSendGiftTipBgView),
                    "translationY",
                    0f,
                    DensityUtils.dpToPx(AppContextHolder.getContext(), 12f).toFloat(),
                    0f
            )
        }
        // Replaces any earlier listener, and that earlier listener never receives onAnimEnd.
        mLiveSendGiftGuideTipActionListenter = block
        mObjectAnimator?.run {
            duration = 1080
            // -1 is ValueAnimator.INFINITE, so only the timer or a cancel ends the loop.
            repeatCount = -1
            interpolator = LinearInterpolator()
            start()
        }
        beginTimer()
        Logz.tag(TAG).i("startAnimation and timer")
        MethodTracer.e(81012)
    }

    private fun beginTimer() {
        MethodTracer.d(81017)
        // The timer is reset before it is armed, so a repeated start restarts the countdown.
        mTimerTask.disposeTimer()
        mTimerTask.startTimer(TIMEOUT, object : RxTimer.RxAction {
            override fun action(value: Long) {
                MethodTracer.d(90096)
                Logz.tag(TAG).i("Timeout!")
                stopAnimation()
                MethodTracer.e(90096)
            }
        })
        Logz.tag(TAG).i("beginTimer")
        MethodTracer.e(81017)
    }

    private fun cancelTimer() {
        MethodTracer.d(81018)
        mTimerTask.disposeTimer()
        Logz.tag(TAG).i("cancelTimer")
        MethodTracer.e(81018)
    }


    fun onHidden() {
    }

    private fun stopAnimation() {
        MethodTracer.d(81014)
        mObjectAnimator?.removeAllListeners()
        mObjectAnimator?.cancel()
        // The listener is notified before it is cleared, so it gets onAnimEnd at most once per
        // start.
        mLiveSendGiftGuideTipActionListenter?.onAnimEnd()
        mLiveSendGiftGuideTipActionListenter = null
        mObjectAnimator = null
        Logz.tag(TAG).i("stopAnimaTion")
        MethodTracer.e(81014)
    }

    private fun releaseRes() {
        MethodTracer.d(81019)
        cancelTimer()
        // Unlike stopAnimation, this path does not call onAnimEnd.
        mObjectAnimator?.removeAllListeners()
        mObjectAnimator?.cancel()
        mLiveSendGiftGuideTipActionListenter = null
        mObjectAnimator = null
        MethodTracer.e(81019)
    }

    private fun innerStopAnimation() {
        MethodTracer.d(81013)
        cancelTimer()
        stopAnimation()
        MethodTracer.e(81013)
    }

    fun restartAnimation() {
        MethodTracer.d(81015)
        // Only extends a countdown that is already active; it never starts the animation.
        if (isRunning()) {
            beginTimer()
        }
        MethodTracer.e(81015)
    }


    fun isRunning(): Boolean {
        MethodTracer.d(81016)
        // Reports the timer's state, not the animator's.
        val isRuning = mTimerTask.isTimerActive()
        MethodTracer.e(81016)
        return isRuning
    }

    override fun onDetachedFromWindow() {
        MethodTracer.d(81021)
        super.onDetachedFromWindow()
        releaseRes()
        MethodTracer.e(81021)
    }

    interface LiveSendGiftGuideTipActionListenter {
        fun onAnimEnd()
    }
}
