/*
 * Shows a countdown in seconds in a text view and tells a listener when it runs out.
 * startCountDown cancels any running timer and shows the starting value at once. It then runs a
 * platform CountDownTimer that ticks each second, updates the text with the whole seconds left and
 * calls the finish listener at the end. cancelCountDown stops the timer without calling the
 * listener.
 */
package com.zentezo.hy.live.component.roomOperation.vote.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomOperation.vote.util.LiveRoomOperationVoteUtil
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationVoteViewCountDownBinding

@StabilityInferred(parameters = 0)
class LiveRoomOperationVoteCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var countDownTimer: CountDownTimer? = null

    private lateinit var binding: LiveRoomOperationVoteViewCountDownBinding

    private var onFinishListener: IOnFinishListener? = null

    init {
        binding =
            LiveRoomOperationVoteViewCountDownBinding.inflate(LayoutInflater.from(context), this)
        initViews()
    }

    private fun initViews() {
    }

    /**
     * remainTime is in seconds and is turned into milliseconds; e.g. 90 gives a 90000 ms timer
     * with 1000 ms ticks.
     */
    fun startCountDown(remainTime: Long) {
        MethodTracer.i(7239)
        // Cancelling first keeps two timers from writing to the same text.
        countDownTimer?.cancel()
        setTimeText(remainTime)
        countDownTimer = object : CountDownTimer(remainTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                MethodTracer.i(7237)
                // Integer division truncates, so 89400 ms left shows 89.
                updateRemainTime(millisUntilFinished / 1000)
                MethodTracer.o(7237)
            }

            override fun onFinish() {
                MethodTracer.i(7238)
                onFinishListener?.onFinish()
                MethodTracer.o(7238)
            }

        }.apply {
            start()
        }
        MethodTracer.o(7239)
    }

    fun cancelCountDown() {
        MethodTracer.i(7240)
        countDownTimer?.cancel()
        MethodTracer.o(7240)
    }

    private fun updateRemainTime(remainTime: Long) {
        MethodTracer.i(7243)
        setTimeText(remainTime)
        MethodTracer.o(7243)
    }

    /**
     * Any exception thrown while formatting or setting the text is swallowed by runCatching, which
     * leaves the old text in place.
     */
    fun setTimeText(second: Long) {
        MethodTracer.i(7242)
        runCatching {
            binding.tvCountDown.text = LiveRoomOperationVoteUtil.formatDuration(second)
        }
        MethodTracer.o(7242)
    }
    
    /**
     * Only one listener is held, and a later call replaces it.
     */
    fun setOnFinishListener(listener: IOnFinishListener) {
        MethodTracer.i(7241)
        this.onFinishListener = listener
        MethodTracer.o(7241)
    }

    companion object

    interface IOnFinishListener {
        fun onFinish()
    }
}
