/*
 * Shows a minute:second countdown that ticks once per second and hides itself when it reaches
 * zero. updateCountdown is the entry point. A positive countdown from LiveCpRoomInfo makes the
 * view visible, stores the total, zeroes elapsed and starts one Rx interval. The interval reads
 * countdown and elapsed on every tick, so calling updateCountdown while it runs restarts the count
 * without adding a second subscription. reset disposes the subscription and zeroes both counters;
 * it runs on detach, on setVisibility(GONE) and when the count ends.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.factory.ServiceFactory
import app.text.JsonUtils2
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.lanmeBex.cp.utils.LiveCpRoomLogUtil
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomInfo
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewFunCpRoomCountdownBinding
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.Observable as RxObservable

class LiveFunCpRoomCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    // 倒计时总秒数
    private var countdown: Long = 0L

    // 已计时秒数
    private var elapsed: Long = 0L

    private val binding: LiveViewFunCpRoomCountdownBinding =
        LiveViewFunCpRoomCountdownBinding.inflate(LayoutInflater.from(context), this)

    private var timer: Disposable? = null

    init {
        initViews()
    }

    private fun initViews() {
    }

    /**
     * Only one subscription exists at a time, and reset sets timer back to null so the next call
     * can subscribe again. The initial delay of 0 makes the first tick draw the full time at once.
     * With countdown 90 the view shows 01:30, then 01:29 a second later, and so on until the tick
     * with elapsed 90 draws 00:00 and hides the view.
     */
    private fun startTimer() {
        if (timer == null) {
            timer = RxObservable.interval(0, 1, TimeUnit.SECONDS).compose(ServiceFactory.create())
                .subscribe {
                    val internalTime: Long = countdown - elapsed
                    val countdownStr = formatTime(internalTime)
                    LiveCpRoomLogUtil.get()
                        .logDebug("time=$countdown, countdown=$elapsed, internalTime=$internalTime, countdownStr=$countdownStr")
                    binding.countdownText.text = countdownStr
                    if (internalTime <= 0L) {
                        LiveCpRoomLogUtil.get().logDebug("倒计时结束，隐藏gone")
                        setGone()
                        reset()
                        // Returns before elapsed++, so the counters that reset just zeroed stay at
                        // zero.
                        return@subscribe
                    }
                    elapsed++
                }
        }
    }

    private fun reset() {
        timer.run {
            if (this != null && !isDisposed) {
                dispose()
            }
        }
        timer = null
        countdown = 0L
        elapsed = 0L
    }

    fun updateCountdown(liveCpRoomInfo: LiveCpRoomInfo?) {
        if (liveCpRoomInfo != null && liveCpRoomInfo.getCountdown() > 0L) {
            LiveCpRoomLogUtil.get()
                .logDebug("倒计时visible liveCpRoomInfo=${JsonUtils2.toJson(liveCpRoomInfo)}")
            setVisible()
            countdown = liveCpRoomInfo.getCountdown()
            elapsed = 0L
            startTimer()
        } else {
            LiveCpRoomLogUtil.get()
                .logDebug("倒计时隐藏gone liveCpRoomInfo=${JsonUtils2.toJson(liveCpRoomInfo)}")
            setGone()
        }
    }

    /**
     * Splits the seconds into minutes and remainder and zero-pads each part below 10. For example,
     * 125 gives 02:05 and 600 gives 10:00, and minutes above 99 print all their digits.
     */
    fun formatTime(time: Long): String {
        val builder = StringBuilder()
        val formatTime = time
        if (formatTime / 60 < 10) {
            builder.append("0")
        }
        builder.append("${formatTime / 60}").append(":")
        if (formatTime.rem(60) < 10) {
            builder.append("0")
        }
        builder.append("${formatTime.rem(60)}")
        return builder.toString()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.GONE) {
            binding.countdownText.text = ""
            reset()
        }
    }
}
