/*
 * Runs one countdown for a seat panel and formats the time left for a callback. A single timer
 * provider is created lazily and reused. Its tick reads totalSeconds and elapsedSeconds, so later
 * restarts take effect by resetting those fields.
 */
package com.zentezo.hy.live.component.lanmeBex.crossRoomPK.useCase

import com.zentezo.hy.basic.maven.provider.BasicCountTimeProvider
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.math.abs

/**
 * desc：房间座位挂件插座位鱼跨房倒计时UseCase
 */
class LiveLanmeBexCrossRoomPKSeatPanelCountdownUseCase {


    private var totalSeconds = 0
    private var elapsedSeconds = 0
    private var countTimeProvider: BasicCountTimeProvider? = null


    /**
     * @desc 开始单个插座位鱼跨房倒计时
     */
    @Suppress("LocalVariableName", "VariableNaming")
    fun startCountdown(crpk_waiting_connect_duration: Int, block: (time:String)-> Unit) {
        // A restart needs a positive duration that differs from the current remaining time by more
        // than 1 second. With 30 left, a new 31 is ignored and 33 restarts.
        if (crpk_waiting_connect_duration > 0 && abs(totalSeconds - elapsedSeconds - crpk_waiting_connect_duration) > 1) {
            totalSeconds = crpk_waiting_connect_duration
            if (countTimeProvider == null) {
                countTimeProvider =  BasicCountTimeProvider {
                    kotlin.runCatching {
                        val leftSecond = totalSeconds - elapsedSeconds
                        // Formatting in GMT turns the seconds into a duration string. For example,
                        // 75 gives "01:15" and 3725 gives "01:02:05". A negative remainder shows
                        // as zero.
                        val time = if (leftSecond >= 60 * 60) "HH:mm:ss" else "mm:ss"
                        val sdf = SimpleDateFormat(time)
                        sdf.timeZone = TimeZone.getTimeZone("GMT+00:00")
                        val dateStr: String = sdf.format((if (leftSecond < 0) 0 else leftSecond) * 1000)
                        block.invoke(dateStr)
                    }
                    // This count advances on every tick, even if formatting or the callback
                    // throws.
                    ++elapsedSeconds
                }
            }
            elapsedSeconds = 0
            countTimeProvider?.start()
        }
    }

    /**
     * @desc 停止单个插座位鱼跨房倒计时
     */
    fun stopCountdown() {
        // The counters are not reset here, so a later start with about the same remaining time is
        // ignored by the check above.
        countTimeProvider?.stop()
    }

    companion object {

    }
}
