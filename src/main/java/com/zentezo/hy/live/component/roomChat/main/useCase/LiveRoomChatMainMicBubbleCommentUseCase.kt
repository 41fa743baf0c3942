/*
 * Runs a block at most once per 1500 ms window, counted from the last run that was let through.
 * Calls inside the window are dropped and logged, and release clears the timestamp.
 */
package com.zentezo.hy.live.component.roomChat.main.useCase

import com.zentezo.hy.live.component.roomChat.util.LiveRoomChatCommentLogUtil

class LiveRoomChatMainMicBubbleCommentUseCase {
    companion object {}

    // 上次执行的时间戳
    private var lastEmitTime: Long = 0L
    // 执行的间隔阈值（毫秒）
    private var thresholdMillis: Int = 1500

    fun throttle(block: () -> Unit) {
        // With lastEmitTime at 0 the delta is the whole epoch time, so the first call passes. A
        // call 1000 ms after a run is dropped, and one 1500 ms after runs.
        val delta = System.currentTimeMillis() - lastEmitTime
        if (delta >= thresholdMillis) {
            lastEmitTime = System.currentTimeMillis()
            block()
        } else {
            LiveRoomChatCommentLogUtil
                .getLogProvider().log("LiveRoomChatMainMicBubbleCommentUseCase", "onNext", "阈值内请求过滤")
        }
    }

    fun release(requestSource: String) {
        LiveRoomChatCommentLogUtil
            .getLogProvider().log("LiveRoomChatMainMicBubbleCommentUseCase", "release", "requestSource = $requestSource")
        lastEmitTime = 0L
    }
}
