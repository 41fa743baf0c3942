/*
 * Each post schedules its own delayed message on the main looper; callBack is read only when the
 * delay ends, so a callback set to null before then drops the event.
 */
package com.dorvinia.socket.network.timer

import android.os.Handler
import android.os.Looper

/**
 * 延时事件：post 后经过 delay 毫秒在主线程回调 callBack.handle(event, userData)
 */
class TimerTask(var callBack: TimerHandle? = null) {
    private val handler = Handler(Looper.getMainLooper())

    fun post(event: Long, delay: Long, userData: String?) {
        handler.postDelayed({
            callBack?.handle(event, userData)
        }, delay)
    }
}
