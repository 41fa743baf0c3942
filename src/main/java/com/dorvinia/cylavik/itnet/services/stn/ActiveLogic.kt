package com.dorvinia.cylavik.itnet.services.stn

import com.dorvinia.socket.network.util.NetUtil
import io.reactivex.subjects.PublishSubject

/**
 * Whether the app is in the foreground, and when that last changed; active while in the
 * foreground and for ten minutes after leaving it. Changes are signalled to the long link's
 * connect monitor.
 */
object ActiveLogic {
    private const val INACTIVE_TIMEOUT = 10 * 60 * 1000L
    private var mLastForegroundChangeTime = NetUtil.now()

    val signalForeground: PublishSubject<Boolean> = PublishSubject.create()
    val signalActive: PublishSubject<Boolean> = PublishSubject.create()

    var foreground = false
        set(value) {
            if (field != value) {
                field = value
                mLastForegroundChangeTime = NetUtil.now()
                signalForeground.onNext(value)
                if (value) signalActive.onNext(true)
            }
        }

    val isActive: Boolean
        get() = foreground || NetUtil.now() - mLastForegroundChangeTime < INACTIVE_TIMEOUT

    fun lastForegroundChangeTime(): Long = mLastForegroundChangeTime
}
