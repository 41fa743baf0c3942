/*
 * Broadcasts team-war countdown text to every registered listener through a process-wide object.
 * Add and remove ignore null and skip a listener that is already present or absent. The
 * copy-on-write list lets notifyCountdown iterate over a snapshot while listeners are added or
 * removed.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.manager

import java.util.concurrent.CopyOnWriteArrayList

object LiveRoomOperationTeamWarSettingPageManager {
    val mSeatCountdownListenerList by lazy {
        CopyOnWriteArrayList<((String) -> Unit)?>()
    }

    /**
     * 通知当前倒计时内容
     */
    fun notifyCountdown(countdown: String) {
        mSeatCountdownListenerList.forEach {
            // Swallows any exception from one listener, so the remaining listeners still receive
            // the countdown.
            runCatching {
                it?.invoke(countdown)
            }
        }
    }

    /**
     * 添加倒计时监听
     */
    fun addCountdownListener(listener: ((String) -> Unit)?) {
        if (listener == null) {
            return
        }
        // contains compares with equals, so a later remove needs a listener equal to the one
        // added, usually the same instance the caller kept.
        if (mSeatCountdownListenerList.contains(listener)) {
            return
        }
        mSeatCountdownListenerList.add(listener)
    }

    /**
     * 移除倒计时监听
     */
    fun removeCountdownListener(listener: ((String) -> Unit)?) {
        if (listener == null) {
            return
        }
        if (!mSeatCountdownListenerList.contains(listener)) {
            return
        }
        mSeatCountdownListenerList.remove(listener)
    }
}
